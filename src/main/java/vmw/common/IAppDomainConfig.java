package vmw.common;

/**
 * Holds the WAR root anchor and the keys under which per-domain application data is stored.
 */
public class IAppDomainConfig
{
  /**
   * WAR_ROOT_SYMBOL is a unique root location, that must differ from any application's location.
   * This symbol is used as an application's anchor point to measure relative paths within an application.
   * Because this constant also acts as an indication that host/application is running in the Servlet mode,
   * that is any relative path within an application must be calculated from this anchor.
   */
  public static String WAR_ROOT_SYMBOL; 
  /**
   * The WAR root directory name; WAR_ROOT_SYMBOL adds a platform prefix to it.
   */
  private static final String WAR_ROOT_DIR = "VirtualRoot.VMW4J2ee";
  
  /**
   * Encapsulates a property that defines a key to application dir name under current appdomain
   */
  public static final String APP_DIR_NAME = "appDir";

  /**
   * encapsulates key in current domain, that returns a physical path of the application, if any.
   */
  public static final String APP_PHYS_DIR = ".appPath";
  /**
   * encapsulates key in current domain, that returns a physical path of .GH file, if any.
   */
  public static final String WEB_APP_DIR = ".ghAppPath";
  
  /**
   * encapsulates key in current domain, that returns a virtual path of the application, if any.
   */
  public static final String APP_VIRT_DIR = ".appVPath";

  /**
   * Encapsulates a property that defines a key to base application directory. In the ideal case it is a full path to the root of the application.
   */
  public static final String APP_BASE_DIR = "APP_BASE";

  /**
   * Encapsulates a property that defines the key of a stored servlet config object
   */
  public static final String SERVLET_CONFIG = "SERVLET_CONFIG";

  /**
   * Picks the anchor form from the file separator: "/VirtualRoot.VMW4J2ee" on '/' systems,
   * otherwise "c:\VirtualRoot.VMW4J2ee". The drive form is two characters longer.
   */
  static
  {
      if (java.io.File.separatorChar == '/')
      {
          WAR_ROOT_SYMBOL = '/' + WAR_ROOT_DIR;
      }
      else
      {
          WAR_ROOT_SYMBOL = "c:\\" + WAR_ROOT_DIR;
      }
  };

  /**
   * Checks whether the path is the WAR root, accepting it both with and without a drive prefix.
   * */
  public static boolean isWarRoot(String path)
  {
      // Accepts the anchor in its own form, in the drive-prefixed form (two characters longer), or
      // in the slash form (two characters shorter).
      if (path == null)
          return false;
      else if (path.length() == WAR_ROOT_SYMBOL.length())
      {
          // Same length as the symbol: when the symbol has a drive prefix, the name is expected
          // after the three-character "x:\" prefix.
          if (WAR_ROOT_SYMBOL.charAt(1) == ':')
          {
              return path.startsWith(WAR_ROOT_DIR, 3);
          }
          else
          {
              return path.startsWith(WAR_ROOT_DIR, 1);
          }
      }
      else if (path.length() == WAR_ROOT_SYMBOL.length() + 2)
      {
         // Drive form on a slash platform: the name must follow "x:" plus a separator.
         return (path.charAt(1) == ':') && (path.startsWith(WAR_ROOT_DIR, 3));
     }
      else if (path.length() == WAR_ROOT_SYMBOL.length() - 2)
      {
          // Slash form on a drive platform: a leading '/' followed directly by the name.
          return (path.charAt(0) == '/') && (path.startsWith(WAR_ROOT_DIR, 1));
      }
      else
          return false;      
  }

  /**
   * True when the path starts with the WAR root, with or without a drive prefix; anything may
   * follow it.
   */
  public static boolean isWarPath(String path)
  {
      if (path == null)
          return false;
      
      // Paths shorter than the bare name are rejected before any character is read.
      if (path.length() >= WAR_ROOT_DIR.length()) 
      {
         if (path.charAt(1) == ':') 
         {
             return path.startsWith(WAR_ROOT_DIR, 3);
         }
         else 
         {
             return path.startsWith(WAR_ROOT_DIR, 1);
         }            
      }
      return false;
  }

  /**
   * Strips the WAR root prefix, leaving the rest with its leading separator, e.g.
   * "/VirtualRoot.VMW4J2ee/a" gives "/a". Paths outside the root are returned unchanged.
   */
  public static String removeWarPath(String path)
  {
      if (path == null)
          return null;
      if (path.length() >= WAR_ROOT_DIR.length())
      {
          if (path.charAt(1) == ':')
          {
              if (path.startsWith(WAR_ROOT_DIR, 3))
                  return path.substring(3 + WAR_ROOT_DIR.length());
          }
          else if (path.startsWith(WAR_ROOT_DIR, 1))
                  return path.substring(1 + WAR_ROOT_DIR.length());
      }
      return path;
  }
}
