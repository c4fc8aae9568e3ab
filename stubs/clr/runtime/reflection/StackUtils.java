// Stand-in for the runtime's StackUtils.
package clr.runtime.reflection;

public class StackUtils
{
    private static final StackWalker walker = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /**
     * @param depth 0 for the class of the method that calls getCallerClass, 1 for its caller's
     */
    public static Class getCallerClass(int depth)
    {
        return walker.walk(frames -> frames.skip(depth + 1).findFirst()).get().getDeclaringClass();
    }
}
