// Stand-in for the runtime's ValueType: the base of value types, copied field by field.
package system;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class ValueType
{
    /**
     * Copies the other value's instance fields into this one.
     */
    public void __Copy__(Object other)
    {
        for (Class c = getClass(); c != ValueType.class; c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                if (Modifier.isStatic(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                try
                {
                    f.set(this, f.get(other));
                }
                catch (IllegalAccessException e)
                {
                    throw new Exception(e.getMessage(), e);
                }
            }
        }
    }
}
