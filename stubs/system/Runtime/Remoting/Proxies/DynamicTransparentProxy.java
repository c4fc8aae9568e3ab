// Stand-in for the runtime's DynamicTransparentProxy: a Java dynamic proxy over a RealProxy.
package system.Runtime.Remoting.Proxies;

import java.lang.reflect.Proxy;

import system.Type;

public class DynamicTransparentProxy
{
    public static Object newInstance(Type type, RealProxy realProxy)
    {
        Class iface = type.getWrappedClass();
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface }, realProxy);
    }
}
