package vmw.internal.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Finds resources for an application domain; stored in the domain under "GH_ResourceLoader".
 */
public interface IResourceLoader
{
    /**
     * @return the resource's content, or null when there is no such resource
     */
    public InputStream getResourceAsStream(String name) throws IOException;
}
