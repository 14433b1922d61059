/*
 * Holds the default authentication options; loading the class also builds a client factory and the
 * profile and email scopes.
 */
package auth.options;

import com.google.android.gms.common.api.Scope;

public final class AuthConstants
{
    public static final AuthDefaults DEFAULT_OPTIONS = new AuthDefaults();

    static {
        new ClientFactory();
        new Scope("profile");
        new Scope("email");
    }
}
