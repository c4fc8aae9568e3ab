// Stand-in for the runtime's ObjectStaticWrapper.
package clr.System;

public class ObjectStaticWrapper
{
    /**
     * The stand-in keeps no map of static wrapper types, so there is nothing of the loader to drop.
     */
    public static void cleanTypesMap(ClassLoader loader)
    {
    }
}
