/*
 * Tests conversions between Java values and runtime values, the TypeUtils helpers, the recognition
 * and stripping of WAR-root paths, and the Throws attribute. Each test calls static members
 * directly and binds no application domain.
 */
package vmw.common;

import static org.junit.Assert.*;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.Test;

import system.DateTime;
import system.Decimal;
import system.Type;

/**
 * Marshalling of values, TypeUtils, WAR-root paths and the Throws attribute.
 */
public class ValuesTest
{
    @Test
    public void marshalOutThenMarshalArgRoundTrips()
    {
        BigDecimal amount = new BigDecimal("12.34");
        Object decimal = IOUtils.MarshalOut(amount);
        assertTrue(decimal instanceof Decimal);
        // The BigDecimal is expected back equal, not the same object, while the calendar and the
        // class below are expected back as the very objects passed in.
        assertEquals(amount, IOUtils.MarshalArg(decimal));

        GregorianCalendar date = new GregorianCalendar(2026, 11, 12);
        Object dateTime = IOUtils.MarshalOut(date);
        assertTrue(dateTime instanceof DateTime);
        assertSame(date, IOUtils.MarshalArg(dateTime));

        Object type = IOUtils.MarshalOut(String.class);
        assertTrue(type instanceof Type);
        assertSame(String.class, IOUtils.MarshalArg(type));

        // A value of a type that is not converted is expected to pass through unchanged in both
        // directions.
        assertSame("other", IOUtils.MarshalOut("other"));
        assertSame("other", IOUtils.MarshalArg("other"));
    }

    @Test
    public void typeUtilsConvertsArraysClassesAndRethrows()
    {
        byte[] bytes = { 1, -1 };
        // Going through the runtime byte array and back is expected to return the same Java array,
        // with no copy made.
        assertSame(bytes, TypeUtils.ToSByteArray(TypeUtils.ToByteArray(bytes)));
        assertSame(String.class, TypeUtils.ToClass(Type.GetTypeFromHandle(String.class)));
        // For a value that is not a Type, ToClass is expected to give the value's class; 1
        // autoboxes to Integer.
        assertSame(Integer.class, TypeUtils.ToClass(1));

        IOException checked = new IOException("checked");
        // The same IOException must reach the caller, not wrapped in another exception.
        assertSame(checked, assertThrows(IOException.class, () -> TypeUtils.Throw(checked)));
    }

    @Test
    public void isWarRootAcceptsTheSlashAndDriveForms()
    {
        // The slash form and the drive-letter form with a backslash both count as the root, while
        // a path below the root, or null, does not.
        assertTrue(IAppDomainConfig.isWarRoot("/VirtualRoot.VMW4J2ee"));
        assertTrue(IAppDomainConfig.isWarRoot("c:\\VirtualRoot.VMW4J2ee"));
        assertFalse(IAppDomainConfig.isWarRoot("/VirtualRoot.VMW4J2ee/a"));
        assertFalse(IAppDomainConfig.isWarRoot(null));
    }

    @Test
    public void warPathsAreRecognisedAndStripped()
    {
        assertTrue(IAppDomainConfig.isWarPath("/VirtualRoot.VMW4J2ee/a"));
        assertTrue(IAppDomainConfig.isWarPath("c:\\VirtualRoot.VMW4J2ee\\a"));
        assertFalse(IAppDomainConfig.isWarPath("/srv/applications/shop/a"));

        // Stripping keeps the separator that follows the root, so "/VirtualRoot.VMW4J2ee/a" gives
        // "/a"; a path outside the root comes back unchanged.
        assertEquals("/a", IAppDomainConfig.removeWarPath("/VirtualRoot.VMW4J2ee/a"));
        assertEquals("\\a", IAppDomainConfig.removeWarPath("c:\\VirtualRoot.VMW4J2ee\\a"));
        assertEquals("/srv/applications/shop/a", IAppDomainConfig.removeWarPath("/srv/applications/shop/a"));
    }

    @Test
    public void throwsWrapsASingleTypeInAnArray()
    {
        Type type = Type.GetTypeFromHandle(IOException.class);
        // A single exception type given to Throws is expected as a one-element Exceptions array.
        assertArrayEquals(new Type[] { type }, new Throws(type).Exceptions);
    }
}
