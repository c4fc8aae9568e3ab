package vmw.common;

import system.AppDomain;

/**
 * Servlet Container provides start-up parameters of the application in AppDomainSetup.
 * The container doesn't know about application structure, so it's assumed that a framework specific parameters are set by the caller.
 */
public class AppDomainConfig extends IAppDomainConfig
{
  /**
   * Instances are not meant to be created from outside; all members are static.
   */
  protected AppDomainConfig() {}

  /**
   * Configures the current application domain with the class loader of the calling class.
   * @param appName name of the initialized app domain
   * @return the current domain with some preinitialized properties
   */
  public static AppDomain createAppDomain(String appName)
  {
      // Depth 1 skips this method's own frame, so the class loader is that of the code that called
      // createAppDomain.
      return createAppDomain(appName, clr.runtime.reflection.StackUtils.getCallerClass(1).getClassLoader());
  }

  /**
   * Configures the domain of the current thread rather than creating a new one, so every caller
   * shares the same AppDomain object.
   */
  public static AppDomain createAppDomain(String appName, ClassLoader cntxtClassLoader)
  {
    AppDomain current = AppDomain.get_CurrentDomain();
    //set current domain's context class loader
    current.SetData(AppDomain.GHcntxtLoader, cntxtClassLoader);
    //set current domain's resource class loader
    current.SetData(AppDomain.GHcrsrcLoader,
			            new clr.runtime.StandardResourceLoader(cntxtClassLoader)
				           );
    //initialize the config file location
    current.get_SetupInformation().set_ApplicationName(appName);
    // The config file name is derived from the app name, e.g. "shop" gives "shop.config".
    current.get_SetupInformation().set_ConfigurationFile(appName + ".config");

    return current;
  }

  public static void setAppDomain(AppDomain appDomain)
  {
      // Binds the domain to the current thread only; other threads keep their own binding.
      system.Threading.Thread.setAppDomain(appDomain);
  }

}
