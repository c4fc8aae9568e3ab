/*
 * Tests the helpers for by-reference arguments and for proxy creation, using stub MethodBase and
 * ParameterInfo values. The shared method takes a plain String, a by-ref String and a by-ref value
 * type. A by-ref String travels in an ObjectRefWrapper slot, while a by-ref value type is passed
 * as the value object itself, so results are copied into it. The proxy tests cover a Java dynamic
 * proxy for an interface and a class built through its (RealProxy, boolean) constructor.
 */
package vmw.internal.remoting;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import org.junit.Test;

import system.ObjectRefWrapper;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Type;
import system.ValueType;
import vmw.common.TypeUtils;

public class InvokeUtilsTest
{
    /**
     * A value type, so a by-ref Point is updated by copying its fields rather than by replacing a
     * slot.
     */
    public static class Point extends ValueType
    {
        int x;
    }

    static class Remote
    {
        final RealProxy proxy;
        final boolean flag;

        /**
         * The constructor is private, so createProxyObject is expected to reach it by reflection;
         * the fields let the test see the arguments it received.
         */
        private Remote(RealProxy proxy, boolean flag)
        {
            this.proxy = proxy;
            this.flag = flag;
        }
    }

    /**
     * Answers every call with the method's name, so the test can see that a call reached it.
     */
    private final RealProxy realProxy = new RealProxy()
    {
        public Object invoke(Object proxy, Method method, Object[] args)
        {
            return "answered " + method.getName();
        }
    };

    /** (String, ref String, ref Point) */
    private final MethodBase method = new MethodBase(parameter(String.class, false), parameter(String.class, true), parameter(Point.class, true));

    private static ParameterInfo parameter(Class c, boolean byRef)
    {
        Type type = Type.GetTypeFromHandle(c);
        return new ParameterInfo(byRef ? type.MakeByRefType() : type);
    }

    @Test
    public void unwrapByRefParametersUnwrapsReferenceSlotsInACopy()
    {
        Point point = new Point();
        ObjectRefWrapper ref = new ObjectRefWrapper("b");
        Object[] args = { "a", ref, point };

        assertArrayEquals(new Object[] { "a", "b", point }, InvokeUtils.unwrapByRefParameters(method, args));
        // The caller's array still holds the wrapper, so unwrapping is expected to work on a copy.
        assertSame(ref, args[1]);

        Object[] plain = { "a" };
        // With no by-ref parameters, the same array is expected back, not copied.
        assertSame(plain, InvokeUtils.unwrapByRefParameters(new MethodBase(parameter(String.class, false)), plain));
        // Anything other than a MethodBase is refused.
        assertThrows(IllegalArgumentException.class, () -> InvokeUtils.unwrapByRefParameters("no method", new Object[0]));
    }

    @Test
    public void wrapByRefParametersMapsResultsToByRefParametersInOrder()
    {
        Point point = new Point();
        Point result = new Point();
        result.x = 5;
        ObjectRefWrapper ref = new ObjectRefWrapper("b");

        // Results map in order onto the by-ref parameters only: "c" goes into the String slot, and
        // result's x of 5 is copied into point.
        InvokeUtils.wrapByRefParameters(method, new Object[] { "a", ref, point }, new Object[] { "c", result });
        assertEquals("c", ref.getValue());
        assertEquals(5, point.x);
        // A plain String where the by-ref slot should hold an ObjectRefWrapper is refused.
        assertThrows(IllegalArgumentException.class,
                () -> InvokeUtils.wrapByRefParameters(method, new Object[] { "a", "b", point }, new Object[] { "c", result }));
    }

    @Test
    public void createProxyObjectForAnInterfaceOrAClass()
    {
        Supplier<?> supplier = (Supplier<?>) InvokeUtils.createProxyObject(Type.GetTypeFromHandle(Supplier.class), realProxy, false);
        assertEquals("answered get", supplier.get());
        // The interface proxy must be recognised as a Java dynamic proxy; in the stub,
        // GetTypeFromHandle gives a TransparentProxyType for such classes.
        assertTrue(TypeUtils.isJavaDynamicProxy(Type.GetTypeFromHandle(supplier.getClass())));

        Remote remote = (Remote) InvokeUtils.createProxyObject(Type.GetTypeFromHandle(Remote.class), realProxy, true);
        assertSame(realProxy, remote.proxy);
        assertTrue(remote.flag);
    }

    @Test
    public void createProxyObjectRefusesWhatItCannotBuild()
    {
        // Object is not an interface and has no (RealProxy, boolean) constructor, so the runtime's
        // exception is expected; passing a raw Class instead of a Type gives
        // IllegalArgumentException.
        assertThrows(system.Exception.class, () -> InvokeUtils.createProxyObject(Type.GetTypeFromHandle(Object.class), realProxy, false));
        assertThrows(IllegalArgumentException.class, () -> InvokeUtils.createProxyObject(Object.class, realProxy, false));
    }
}
