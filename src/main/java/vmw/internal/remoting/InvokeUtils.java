/*
 * Static helpers that translate arguments between a Java caller and a reflected MethodBase whose
 * parameters may be by-reference. Before a call, unwrapByRefParameters swaps ObjectRefWrapper
 * holders for their plain values on by-ref reference-type parameters. After the call,
 * wrapByRefParameters writes the by-ref results back into the caller's original holders or value
 * objects. Both scan the parameters first and leave the arguments untouched when none is by-ref.
 * createProxyObject builds a proxy for a Type around a RealProxy, either as an interface proxy or
 * through a reflective constructor.
 */
package vmw.internal.remoting;

import java.lang.reflect.Constructor;

import system.ObjectRefWrapper;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.Proxies.DynamicTransparentProxy;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Type;
import system.ValueType;

public class InvokeUtils
{
    private InvokeUtils()
    {
    }

    public static Object[] unwrapByRefParameters(Object methodBase, Object[] args)
    {
        // The cast runs before the empty check, so a null or wrong methodBase throws even when
        // there are no arguments.
        MethodBase mb = getMethodBaseWithCast(methodBase);

        if (args == null || args.length == 0)
            return args;

        ParameterInfo[] parameters = mb.GetParameters();

        boolean hasByRef = false;
        for (int i = 0; i < parameters.length; i++)
        {
            if (parameters[i].get_ParameterType().get_IsByRef())
            {
                hasByRef = true;
                break;
            }
        }

        if (!hasByRef)
        {
            return args;
        }

        // Works on a copy so the caller's array keeps its wrappers, which wrapByRefParameters
        // later needs to write results into.
        Object[] newArgs = args.clone();
        for (int i = 0; i < parameters.length; i++)
        {
            // By-ref value-type arguments are passed as they are; only by-ref reference-type ones
            // are unwrapped.
            if (parameters[i].get_ParameterType().get_IsByRef()
                    && !parameters[i].get_ParameterType().GetElementType().get_IsValueType())
            {
                newArgs[i] = ((ObjectRefWrapper) args[i]).getValue();
            }
        }

        return newArgs;
    }

    private static MethodBase getMethodBaseWithCast(Object methodBase)
    {
        if (methodBase != null && methodBase instanceof MethodBase)
        {
            return (MethodBase) methodBase;
        }

        throw new IllegalArgumentException("methodBase parameter either equal to null or isn't instnance of MethodBase");
    }

    public static void wrapByRefParameters(Object methodBase, Object[] origArgs, Object[] resArgs)
    {
        MethodBase mb = getMethodBaseWithCast(methodBase);

        if (resArgs == null || resArgs.length == 0 || origArgs == null || origArgs.length == 0)
        {
            return;
        }

        ParameterInfo[] params = mb.GetParameters();

        boolean hasByRef = false;
        for (int i = 0; i < params.length; i++)
        {
            if (params[i].get_ParameterType().get_IsByRef())
            {
                hasByRef = true;
                break;
            }
        }

        if (!hasByRef)
        {
            return;
        }

        // resArgs holds only the by-ref results, in parameter order
        int counter = 0;
        // Example: for parameters (int a, ref string b, ref value-type c), resArgs[0] goes into
        // b's wrapper by setValue and resArgs[1] into c by __Copy__, while a is skipped.
        for (int i = 0; i < params.length; i++)
        {
            if (params[i].get_ParameterType().get_IsByRef())
            {
                if (params[i].get_ParameterType().GetElementType().get_IsValueType())
                {
                    ((ValueType) origArgs[i]).__Copy__(resArgs[counter]);
                    counter++;
                }
                else
                {
                    if (origArgs[i] instanceof ObjectRefWrapper)
                    {
                        ((ObjectRefWrapper) origArgs[i]).setValue(resArgs[counter]);
                        counter++;
                    }
                    else
                    {
                        // A by-ref reference-type parameter whose argument is not a wrapper has
                        // nowhere to receive its result.
                        throw new IllegalArgumentException("Expected ObjectRefWrapper type!");
                    }
                }
            }
        }
    }

    public static Object createProxyObject(Object objType, Object realproxy, boolean flag)
    {
        Class objclass;

        if (objType == null || (!(objType instanceof Type)))
        {
            throw new IllegalArgumentException("type parameter either equal to null or isn't instnance of Type");
        }

        Type type = (Type) objType;

        // Interfaces have no constructor, so they get a dynamic proxy over the RealProxy.
        if (type.get_IsInterface())
        {
            return DynamicTransparentProxy.newInstance(type, (RealProxy) realproxy);
        }
        else
        {
            objclass = type.getWrappedClass();

            Class[] objParamsTypes =
                    {
                    RealProxy.class, Boolean.TYPE };
            Object[] objParamsValues =
                    { realproxy, Boolean.valueOf(flag) };

            Constructor c = null;
            try
            {
                // The class must declare a (RealProxy, boolean) constructor; setAccessible lets a
                // non-public one be called.
                c = objclass.getDeclaredConstructor(objParamsTypes);
                c.setAccessible(true);
                return c.newInstance(objParamsValues);
            }
            catch (Exception e)
            {
                // Any reflection failure, including one thrown by the constructor itself, surfaces
                // as this wrapped exception.
                throw new system.Exception("Can't invoke constructor for " + objType, e);
            }
        }
    }
}
