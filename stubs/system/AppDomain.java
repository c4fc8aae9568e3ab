// Stand-in for the runtime's AppDomain (the runtime is the host and cannot be had).
package system;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppDomain
{
    public static final String GHcntxtLoader = "GH_ContextClassLoader";
    public static final String GHcrsrcLoader = "GH_ResourceLoader";

    private static final AppDomain defaultDomain = new AppDomain();

    private final Map<String, Object> data = Collections.synchronizedMap(new HashMap<>());
    private final AppDomainSetup setup = new AppDomainSetup();

    /**
     * @return the domain bound to the current thread, else the process-wide default domain
     */
    public static AppDomain get_CurrentDomain()
    {
        AppDomain bound = system.Threading.Thread.getAppDomain();
        return bound != null ? bound : defaultDomain;
    }

    public void SetData(String name, Object value)
    {
        data.put(name, value);
    }

    public Object GetData(String name)
    {
        return data.get(name);
    }

    public AppDomainSetup get_SetupInformation()
    {
        return setup;
    }

    /**
     * The stand-in loads no assemblies, so there is nothing to unload; the binding and data stay.
     */
    public void InternalUnload()
    {
    }
}
