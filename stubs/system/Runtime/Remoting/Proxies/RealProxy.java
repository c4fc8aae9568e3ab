// Stand-in for the runtime's RealProxy: a subclass answers the calls made on the transparent proxy.
package system.Runtime.Remoting.Proxies;

import java.lang.reflect.InvocationHandler;

public abstract class RealProxy implements InvocationHandler
{
}
