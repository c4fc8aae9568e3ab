// Stand-in for the runtime's ParameterInfo: holds the parameter's type.
package system.Reflection;

import system.Type;

public class ParameterInfo
{
    private final Type type;

    public ParameterInfo(Type type)
    {
        this.type = type;
    }

    public Type get_ParameterType()
    {
        return type;
    }
}
