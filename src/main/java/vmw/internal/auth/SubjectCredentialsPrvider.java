/*
 * Gets the JAAS Subject bound to the caller's access-control context and returns the first
 * GSSCredential among its private credentials. Returns null when no subject is bound or it holds
 * no such credential; init ignores its properties.
 */
package vmw.internal.auth;

import java.security.AccessController;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;

import org.ietf.jgss.GSSCredential;

public class SubjectCredentialsPrvider implements CredentialsProvider
{
    public void init(Properties params)
    {
    }

    public GSSCredential getCredentials()
    {
        // Get subject from context
        Subject aSubject = getSubject();

        // Get credentials from subject
        if (aSubject != null)
        {
            Set gssCredsSet = aSubject
                    .getPrivateCredentials(GSSCredential.class);

            if (gssCredsSet != null && gssCredsSet.size() > 0)
            {
                // When several credentials are held, the set's iteration order decides which one
                // is returned.
                return (GSSCredential) gssCredsSet.iterator().next();
            }
        }

        return null;
    }

    protected Subject getSubject()
    {
        // Protected, so a subclass can override where the subject comes from.
        return Subject.getSubject(AccessController.getContext());
    }
}
