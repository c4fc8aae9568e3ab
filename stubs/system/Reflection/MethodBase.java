// Stand-in for the runtime's MethodBase: holds the method's parameters.
package system.Reflection;

public class MethodBase
{
    private final ParameterInfo[] parameters;

    public MethodBase(ParameterInfo... parameters)
    {
        this.parameters = parameters;
    }

    public ParameterInfo[] GetParameters()
    {
        return parameters;
    }
}
