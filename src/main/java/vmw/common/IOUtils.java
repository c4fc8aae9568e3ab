/*
 * Loads resources as runtime MemoryStream objects and converts values passing between Java and the
 * runtime's types. Resource lookups read helpers stored in the current AppDomain: getStream uses
 * the resource loader, getStreamForGHConfigs uses the context class loader, and getStreamRecursive
 * tries the resource loader first and then the context class loader and its parents. Lookups
 * return null when nothing is found and throw when the helper they need is absent from the domain.
 */
package vmw.common;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Calendar;

import system.AppDomain;
import system.IO.MemoryStream;
import system.Type;

import vmw.internal.io.IResourceLoader;
import vmw.internal.io.InputStreamWrapper;
import vmw.internal.io.OutputStreamWrapper;

public class IOUtils
{

  private IOUtils()
  {}

  public static Object getStream(java.io.InputStream stream)
  {
      return new MemoryStream(stream);
  }

  /**
   * Throws if the domain holds no resource loader, and returns null for a missing resource; the
   * source stream is closed once the MemoryStream has been built from it.
   */
  public static Object getStream(String resourceName) throws java.io.IOException
  {
     IResourceLoader resLoader = (IResourceLoader)  AppDomain.get_CurrentDomain().GetData("GH_ResourceLoader");
     if (resLoader == null)
     {
        throw new system.Exception("Unexpected exception. Resource loader not initialized under current domain");       
     }        
     java.io.InputStream inputStream = resLoader.getResourceAsStream(resourceName);
     if (inputStream == null)
          return null;
     MemoryStream ms = new MemoryStream(inputStream);
     inputStream.close();
     return ms;
  }
  
  /**
   * Falls back to class loaders only after getStream finds nothing; because getStream throws when
   * no resource loader is set, the fallback runs only when one is present.
   */
  public static Object getStreamRecursive(String fileName) throws java.io.IOException
  {
      if (fileName == null) {
          return null;
      }
      Object ms;
      if ((ms = getStream(fileName)) != null) {
          return ms;
      }
      // Class loader resource names take no leading slash, so "/conf/app.xml" is looked up as
      // "conf/app.xml".
      if (fileName.startsWith("/"))
          fileName = fileName.substring(1);
      java.io.InputStream inputStream;
      ClassLoader cl = (ClassLoader)  AppDomain.get_CurrentDomain().GetData("GH_ContextClassLoader");
      if (cl == null)
          throw new system.Exception("Unexpected exception. Context class loader not initialized under current domain");
      inputStream = cl.getResourceAsStream(fileName);
      try {
        if (inputStream == null)
        {
             // Walks up the parent chain and stops at the first loader that finds the name; when
             // the chain ends without a match the method returns null.
             while ((cl = cl.getParent()) != null)
             {
                 if ((inputStream = cl.getResourceAsStream(fileName)) != null)
                     break;
             }
             if (inputStream == null)
                  return null;
        }
        ms = new MemoryStream(inputStream);
      } finally {
          if (inputStream != null) inputStream.close();
      }
     return ms;
  }
       
  public static Object getStreamForGHConfigs(String fileName) throws java.io.IOException
  {
     if (fileName == null)
         return null;
     if (fileName.startsWith("/"))
         fileName = fileName.substring(1);
     java.io.InputStream inputStream;
     ClassLoader cl = (ClassLoader)  AppDomain.get_CurrentDomain().GetData("GH_ContextClassLoader");
     if (cl == null)
         throw new system.Exception("Unexpected exception. Context class loader not initialized under current domain");
     inputStream = cl.getResourceAsStream(fileName);
     if (inputStream == null)
         return null;
     MemoryStream ms = new MemoryStream(inputStream);
     inputStream.close();
     return ms;
  }
  
  /**
   * Matches exact classes, so subclasses pass through unchanged, and a null argument throws
   * NullPointerException; Decimal becomes BigDecimal, DateTime becomes Calendar and Type becomes
   * its Java class.
   */
  public static Object MarshalArg(Object dotNetArg)
  {
      if (dotNetArg.getClass() == system.Decimal.class)
      {
        return PrimitiveTypeUtils.DecimalToBigDecimal(dotNetArg);
      }
      else if (dotNetArg.getClass() == system.DateTime.class)
      {
        return DateTimeUtils.DateTimeToCalendar(dotNetArg);
      }
      else if (dotNetArg.getClass() == Type.class)
      {
        return TypeUtils.ToClass(dotNetArg);
      }
       else return dotNetArg;
  }  
  
  public static Object MarshalOut(Object javaType)
  {
      if (javaType.getClass() == BigDecimal.class)
      {
        return PrimitiveTypeUtils.BigDecimalToDecimal((BigDecimal)javaType);
      }
      else if (Calendar.class.isAssignableFrom(javaType.getClass()))
      {
        return DateTimeUtils.CalendarToDateTime((Calendar)javaType);
      }
      else if (javaType.getClass() == Class.class)
      {
        return Type.GetTypeFromHandle((Class)javaType);
      }
      else return javaType;
  }
     
  public static java.io.File getJavaFile(String path)
  {
     return system.IO.IOUtils.getJavaFile(path, true);
  }
  
  public static java.io.InputStream ToInputStream(Object stream) throws IOException
  {
      return new InputStreamWrapper((system.IO.Stream)stream);
  }

  public static OutputStream ToOutputStream(Object stream) throws IOException
  {
      return new OutputStreamWrapper((system.IO.Stream)stream);  
  }
}
