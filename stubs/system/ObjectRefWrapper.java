// Stand-in for the runtime's ObjectRefWrapper: the slot of a by-ref argument.
package system;

public class ObjectRefWrapper
{
    private Object value;

    public ObjectRefWrapper(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }
}
