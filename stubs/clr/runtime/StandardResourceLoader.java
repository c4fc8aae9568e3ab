// Stand-in for the runtime's StandardResourceLoader: loads resources from a class loader.
package clr.runtime;

import java.io.InputStream;

import vmw.internal.io.IResourceLoader;

public class StandardResourceLoader implements IResourceLoader
{
    private final ClassLoader loader;

    public StandardResourceLoader(ClassLoader loader)
    {
        this.loader = loader;
    }

    public InputStream getResourceAsStream(String name)
    {
        return loader.getResourceAsStream(name.startsWith("/") ? name.substring(1) : name);
    }
}
