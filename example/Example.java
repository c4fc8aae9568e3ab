import java.io.InputStream;

import system.AppDomain;
import vmw.common.AppDomainConfig;
import vmw.common.IOUtils;

/**
 * Plays the host: creates and binds an application domain, then prints the resource named on the
 * command line, found through the domain's loaders.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // createAppDomain configures the domain already bound to the thread, so the binding must
        // come first.
        AppDomainConfig.setAppDomain(new AppDomain());
        AppDomainConfig.createAppDomain("example");
        // args[0] is required. When the domain's resource loader finds nothing, the context loader
        // and then its parents are searched.
        Object stream = IOUtils.getStreamRecursive(args[0]);
        if (stream == null)
        {
            System.out.println("Resource not found: " + args[0]);
            return;
        }
        try (InputStream in = IOUtils.ToInputStream(stream))
        {
            System.out.write(in.readAllBytes());
            System.out.flush();
        }
    }
}
