// Stand-in for the runtime's Attribute base class.
package system;

public class Attribute
{
}
