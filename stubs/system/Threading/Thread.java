// Stand-in for the runtime's Thread: binds an application domain to the current Java thread.
package system.Threading;

import system.AppDomain;

public class Thread
{
    private static final ThreadLocal<AppDomain> domain = new ThreadLocal<>();

    public static void setAppDomain(AppDomain appDomain)
    {
        domain.set(appDomain);
    }

    public static AppDomain getAppDomain()
    {
        return domain.get();
    }

    public static void cleanAppDomain()
    {
        domain.remove();
    }

    /**
     * The stand-in keeps no thread-local slots besides the domain binding, which stays.
     */
    public static void cleanTLS()
    {
    }
}
