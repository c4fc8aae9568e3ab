/*
 * Static helpers that turn runtime Type objects and byte-array wrappers into their Java
 * equivalents and back, and test for proxy types.
 */
package vmw.common;

import system.ClrUInt8Array;
import system.Type;

public class TypeUtils
{
  private TypeUtils() {}

    /**
     * A Type yields the Java class it wraps; any other object yields its own runtime class, and
     * null throws NullPointerException.
     */
    public static Class ToClass(Object obj)
    {
        if (obj instanceof Type)
            return ((Type) obj).getWrappedClass();
        else return obj.getClass();
    }

    public static byte[] ToSByteArray(Object array)
    {
        return ((ClrUInt8Array)array).getArray();
    }

    public static Object ToByteArray(byte[] array)
    {
        return new ClrUInt8Array(array);
    }

    public static boolean isJavaDynamicProxy(Type type)
    {
        return type instanceof system.TransparentProxyType;
    }

    public static void Throw(Throwable t) throws Throwable {throw t;}
}
