/*
 * Tests the resource and stream helpers against a fresh AppDomain that is bound to the test thread
 * before each test and unbound after it. createAppDomain is expected to store the caller's class
 * loader and a resource loader in the domain and to name its setup. getStream, getStreamRecursive
 * and getStreamForGHConfigs then search different loaders, and each resource found is compared
 * with the bytes the test's own loader reads for the same class file. The last test checks the
 * bridges between Java streams and runtime streams in both directions.
 */
package vmw.common;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import system.AppDomain;
import system.IO.MemoryStream;
import vmw.internal.EnvironmentUtils;
import vmw.internal.io.IResourceLoader;

/**
 * The application domain and the resources and streams found through it.
 */
public class IOUtilsTest
{
    /**
     * A class file of the tested code that the test class's own loader can read, which gives known
     * bytes to compare against.
     */
    private static final String RESOURCE = "vmw/common/IOUtils.class";

    private final AppDomain domain = new AppDomain();
    private final ClassLoader appLoader = getClass().getClassLoader();

    /**
     * Calls createAppDomain from whatever loader defines it.
     */
    public static class Caller implements Supplier<Object>
    {
        public Object get()
        {
            return AppDomainConfig.createAppDomain("shop");
        }
    }

    /**
     * Defines Caller itself and finds no resource of its own, so it does not delegate resources.
     */
    static class IsolatingLoader extends ClassLoader
    {
        IsolatingLoader()
        {
            super(IOUtilsTest.class.getClassLoader());
        }

        /**
         * Returning null hides every resource, the parent's included. The JDK's
         * ClassLoader.getResourceAsStream is built on getResource, so it finds nothing through
         * this loader either.
         */
        public URL getResource(String name)
        {
            return null;
        }

        /**
         * Defines Caller anew from its class file, so Caller's loader is this loader, while every
         * other class goes through normal parent delegation. This lets createAppDomain see a
         * caller whose loader is not the test's.
         */
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
        {
            if (!name.equals(Caller.class.getName()))
                return super.loadClass(name, resolve);
            // Reads through the parent, because this loader's own getResource finds nothing.
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class"))
            {
                byte[] code = in.readAllBytes();
                return defineClass(name, code, 0, code.length);
            }
            catch (IOException e)
            {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /**
     * Each test works on its own domain, bound to the current thread.
     */
    @Before
    public void bindDomain()
    {
        AppDomainConfig.setAppDomain(domain);
    }

    @After
    public void unbindDomain()
    {
        // Clears the binding so later tests on this thread do not see this test's domain.
        EnvironmentUtils.clearAppDomain();
    }

    private byte[] expected() throws IOException
    {
        return appLoader.getResourceAsStream(RESOURCE).readAllBytes();
    }

    @Test
    public void createAppDomainConfiguresTheCurrentDomainWithTheCallersLoader() throws Exception
    {
        ClassLoader callerLoader = new IsolatingLoader();
        // Calls through Supplier because the Caller defined by the isolating loader is a different
        // class from the test's Caller, and a cast to Caller would throw ClassCastException.
        Object created = ((Supplier<?>) callerLoader.loadClass(Caller.class.getName()).getConstructor().newInstance()).get();

        assertSame(domain, created);
        assertSame(callerLoader, domain.GetData("GH_ContextClassLoader"));
        // The stored resource loader is built on the isolating loader, so it finds nothing, even
        // for a resource the test's loader has.
        assertNull(((IResourceLoader) domain.GetData("GH_ResourceLoader")).getResourceAsStream(RESOURCE));
        assertEquals("shop", domain.get_SetupInformation().get_ApplicationName());
        // The configuration file is expected to be the application name with ".config" appended.
        assertEquals("shop.config", domain.get_SetupInformation().get_ConfigurationFile());
    }

    @Test
    public void getStreamUsesTheDomainsResourceLoader() throws IOException
    {
        // Before createAppDomain the domain holds no resource loader, and getStream is expected to
        // throw the runtime's exception.
        assertThrows(system.Exception.class, () -> IOUtils.getStream(RESOURCE));
        AppDomainConfig.createAppDomain("app", appLoader);
        // A leading slash is expected to be accepted, and the stream found comes back as a
        // MemoryStream holding the whole content.
        assertArrayEquals(expected(), ((MemoryStream) IOUtils.getStream("/" + RESOURCE)).ToArray());
        assertNull(IOUtils.getStream("no/such/resource"));
    }

    @Test
    public void getStreamRecursiveFallsBackToTheContextLoaderThenItsParents() throws IOException
    {
        AppDomainConfig.createAppDomain("app", appLoader);
        // Swapping in a resource loader that finds nothing forces the fallback to the context
        // loader.
        domain.SetData("GH_ResourceLoader", (IResourceLoader) name -> null);
        assertArrayEquals(expected(), ((MemoryStream) IOUtils.getStreamRecursive("/" + RESOURCE)).ToArray());

        // The isolating loader finds nothing itself, so the resource can only come from its
        // parent, the test's loader.
        AppDomainConfig.createAppDomain("app", new IsolatingLoader());
        assertArrayEquals(expected(), ((MemoryStream) IOUtils.getStreamRecursive("/" + RESOURCE)).ToArray());
        assertNull(IOUtils.getStreamRecursive("no/such/resource"));
    }

    @Test
    public void getStreamForGHConfigsLooksInTheContextLoaderOnly() throws IOException
    {
        AppDomainConfig.createAppDomain("app", new IsolatingLoader());
        // The isolating loader hides the resource, and no parent is searched, so null is expected.
        assertNull(IOUtils.getStreamForGHConfigs(RESOURCE));

        AppDomainConfig.createAppDomain("app", appLoader);
        assertArrayEquals(expected(), ((MemoryStream) IOUtils.getStreamForGHConfigs("/" + RESOURCE)).ToArray());
    }

    @Test
    public void streamsBridgeToTheRuntimesStreams() throws IOException
    {
        // The value 200 is a negative byte, which checks that bytes above 127 pass through
        // unchanged.
        byte[] data = { 1, 2, (byte) 200 };
        InputStream in = IOUtils.ToInputStream(IOUtils.getStream(new ByteArrayInputStream(data)));
        assertArrayEquals(data, in.readAllBytes());
        // The end of the data must read as -1, not as 0, which is the runtime stream's end marker.
        assertEquals(-1, in.read());

        MemoryStream target = new MemoryStream();
        OutputStream out = IOUtils.ToOutputStream(target);
        out.write(data);
        // write(int) keeps only the low eight bits, so 7 is appended as one byte after the three
        // already written.
        out.write(7);
        out.flush();
        assertArrayEquals(new byte[] { 1, 2, (byte) 200, 7 }, target.ToArray());
    }
}
