// Stand-in for the runtime's TypeResolver.
package system;

public class TypeResolver
{
    private static final TypeResolver instance = new TypeResolver();

    public static TypeResolver getInstance()
    {
        return instance;
    }

    /**
     * The stand-in caches no types, so it holds nothing of the loader to release.
     */
    public void closeClassLoader(ClassLoader loader)
    {
    }
}
