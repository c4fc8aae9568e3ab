// Stand-in for the runtime's type of a Java dynamic proxy class.
package system;

public class TransparentProxyType extends Type
{
    TransparentProxyType(Class proxyClass)
    {
        super(proxyClass, false);
    }
}
