/*
 * Manages per-application runtime state: it releases a servlet's class loader, thread-local data,
 * AppDomain and JDBC drivers when the servlet is destroyed, binds an AppDomain to the current
 * thread, maps between Locale and CultureInfo, and classifies the application by the physical path
 * stored in the current domain.
 */
package vmw.internal;

import clr.System.ObjectStaticWrapper;

import java.sql.Driver;
import java.util.Locale;

import system.AppDomain;
import system.Globalization.CultureInfo;
import system.TypeResolver;

import vmw.common.IAppDomainConfig;

public class EnvironmentUtils
{
  public final static String GH_DRIVER_UTILS_CONST = "GH_DriverUtils";

  /**
   * The servlet's own class loader identifies what to release, so it is fetched first and passed
   * to the resolver and the type map; a null servlet makes the call do nothing. JDBC drivers are
   * deregistered last, after the domain's InternalUnload.
   */
  public static void cleanAllBeforeServletDestroy(Object servlet)
  {
     if (servlet == null)
         return;
     ClassLoader cl = servlet.getClass().getClassLoader();
     TypeResolver.getInstance().closeClassLoader(cl);
     cleanTLS();
     ObjectStaticWrapper.cleanTypesMap(cl);
     AppDomain.get_CurrentDomain().InternalUnload();
     clearJDBCDrivers();
  }
  
  /**
   * Does nothing when the domain stores no IDriverUtils under GH_DriverUtils; a driver that fails
   * to deregister is logged and the loop continues with the rest.
   */
  private static void clearJDBCDrivers()
  {      
     IDriverUtils driverUtils = 
        (IDriverUtils) AppDomain.get_CurrentDomain().GetData(GH_DRIVER_UTILS_CONST);
     if (driverUtils == null)
     {
        return;       
     }        
     java.util.List list = driverUtils.getRegisteredDrivers();
     for (int i=0; i < list.size(); i++)
     {
       Driver d = (Driver) list.get(i);
       try
       {
        driverUtils.deregisterDriver(d);
       }
       catch (java.lang.Exception e)
       {
          e.printStackTrace();
          //go on with release of drivers
          System.out.println(e.getMessage() + " The JDBC driver of type: " + d.getClass().getName() +
          " that was loaded by this application could not be released");          
       }            
     }
  }
  
  public static void cleanTLS()
  {
     system.Threading.Thread.cleanTLS();
  }

    public static void setAppDomain(Object appDomain)
    {
        system.Threading.Thread.setAppDomain((AppDomain)appDomain);
    }

    public static Object getAppDomain()
    {
        return system.Threading.Thread.getAppDomain();
    }

    public static void clearAppDomain()
    {
        system.Threading.Thread.cleanAppDomain();
    }

    public static Object getCultureInfoFromLocale(Locale locale)
    {
        return CultureInfo.GetCultureInfo(locale);
    }

    public static Locale getLocaleFromCultureInfo(Object cultureInfo)
    {
        return ((CultureInfo)cultureInfo).getLocale();
    }

    public static boolean isJavaRuntime()
    {
        return true;
    }

    /**
     * Distinguishes if the application runs as a web application deployed from an archive.
     * @return true if the application's physical path lies under the WAR root symbol
     */
    public static boolean inFullDeploymentWebApplication()
    {
      // A stored path under WAR_ROOT_SYMBOL makes this true, another path makes
      // inDevelopmentWebApplication true, and no path makes isConsoleApplication true, so exactly
      // one of the three holds for a given stored value.
      String appDirName = (String) AppDomain.get_CurrentDomain().GetData(IAppDomainConfig.APP_PHYS_DIR);
      return ((appDirName != null) && (appDirName.startsWith(IAppDomainConfig.WAR_ROOT_SYMBOL)));
      
    }
    
    public static boolean inDevelopmentWebApplication()
    {
      String appDirName = (String) AppDomain.get_CurrentDomain().GetData(IAppDomainConfig.APP_PHYS_DIR);
      return ((appDirName != null) && !(appDirName.startsWith(IAppDomainConfig.WAR_ROOT_SYMBOL)));
    }
    
    public static boolean isConsoleApplication()
    {
       String appDirName = (String) AppDomain.get_CurrentDomain().GetData(IAppDomainConfig.APP_PHYS_DIR);
       return (appDirName == null);      
    }
}
