/*
 * Supplies a GSS credential after being configured from a Properties set.
 */
package vmw.internal.auth;

import java.util.Properties;

import org.ietf.jgss.GSSCredential;

public interface CredentialsProvider
{
    public void init(Properties params);

    public GSSCredential getCredentials();
}
