// Stand-in for the runtime's IOUtils.
package system.IO;

import java.io.File;

public class IOUtils
{
    public static File getJavaFile(String path, boolean unused)
    {
        return new File(path);
    }
}
