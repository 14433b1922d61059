/*
 * Provides the client builder for the authentication API; AuthConstants constructs one when its
 * static initializer runs.
 */
package auth.options;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/**
 * Fábrica de cliente de autenticação.
 */
public final class ClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(final Context context, final Looper looper, final ClientSettings clientConfig, final Object options, final com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedCallback, final com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedCallback) {
        // A non-null options object of another type makes this cast throw ClassCastException; null
        // passes the cast.
        final ApiOptions apiOptions = (ApiOptions) options;
        throw null;
    }
}
