package vmw.common;

import system.Attribute;
import system.Type;

/**
 * Throws attribute - Used for specifying exceptions, that can be thrown by Java method.
 * "Throws" attribute should be specified as method attribute, that can be thrown
 * by native Java method.
*/

public class Throws extends Attribute
{
    /**
     * Exception types declared for the annotated method. The array passed in is stored directly,
     * not copied.
     */
    public Type[] Exceptions;

    /**
     * Constructor
     * @param Exc Exceptions, that can be thrown by Java method
     */
    public Throws( Type[] Exc )
    {
	   Exceptions = Exc;
    }
    /**
     * Constructor
     * @param Exc Exception, that can be thrown by Java method
     */
    public Throws( Type Exc )
    {
	   // A single exception type is wrapped in a one-element array, so readers always see an
	   // array.
	   Exceptions = new Type[] { Exc };
    }
}
