// Stand-in for the runtime's Type: wraps a Java class, optionally as a by-ref type.
package system;

import java.lang.reflect.Proxy;

public class Type
{
    private final Class wrapped;
    private final boolean byRef;

    Type(Class wrapped, boolean byRef)
    {
        this.wrapped = wrapped;
        this.byRef = byRef;
    }

    public static Type GetTypeFromHandle(Class handle)
    {
        return Proxy.isProxyClass(handle) ? new TransparentProxyType(handle) : new Type(handle, false);
    }

    public Class getWrappedClass()
    {
        return wrapped;
    }

    public boolean get_IsInterface()
    {
        return wrapped.isInterface();
    }

    public boolean get_IsByRef()
    {
        return byRef;
    }

    /**
     * @return the referenced type of a by-ref type, else null
     */
    public Type GetElementType()
    {
        return byRef ? new Type(wrapped, false) : null;
    }

    public boolean get_IsValueType()
    {
        return !byRef && ValueType.class.isAssignableFrom(wrapped);
    }

    public Type MakeByRefType()
    {
        return new Type(wrapped, true);
    }
}
