package auth.options;

import android.content.Context;
import android.os.Looper;

import common.ClientConfig;

/**
 * Fábrica de cliente de autenticação.
 */
public final class ClientFactory extends api.ServiceApi.ClientCreator
{
    /**
     * The options must be an ApiOptions; any other type fails the cast with a ClassCastException.
     */
    @Override
    public final api.ServiceApi.ServiceClient create(final Context context, final Looper looper, final ClientConfig clientConfig, final api.ServiceApi.Options options, final api.ApiConnection.ConnectedCallback connectedCallback, final api.ApiConnection.FailedCallback failedCallback) {
        final ApiOptions apiOptions = (ApiOptions) options;
        // Every call ends here with a NullPointerException and never returns a client.
        throw null;
    }
}
