/*
 * Checks that the provider returns the GSS credential from the private credentials of the Subject
 * in the current access-control context, skipping credentials of other kinds, and returns null
 * when no Subject is in effect.
 */
package vmw.internal.auth;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

import org.ietf.jgss.GSSCredential;
import org.junit.Test;

public class SubjectCredentialsPrviderTest
{
    @Test
    public void getCredentialsReadsTheGSSCredentialOfTheCurrentSubject()
    {
        // The proxy answers equals by identity and every other call with its identity hash, which
        // is enough for hashCode when the proxy is stored in the Subject's credential set.
        GSSCredential credential = (GSSCredential) Proxy.newProxyInstance(GSSCredential.class.getClassLoader(),
                new Class[] { GSSCredential.class },
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : (Object) System.identityHashCode(proxy));
        Subject subject = new Subject();
        subject.getPrivateCredentials().add(credential);
        subject.getPrivateCredentials().add("password");
        CredentialsProvider provider = new SubjectCredentialsPrvider();

        assertSame(credential, Subject.doAs(subject, (PrivilegedAction<GSSCredential>) provider::getCredentials));
        assertNull(provider.getCredentials());
    }
}
