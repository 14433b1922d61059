/*
 * Lets OkHttp negotiate ALPN through two caller-supplied Method handles. The handle set first in
 * the constructor writes the protocol list onto SSLParameters, and the other reads the negotiated
 * protocol from an SSLSocket. configureTlsExtensions advertises the protocols and
 * getSelectedProtocol reports the result. Reflection failures become AssertionError.
 */
package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public final class ReflectivePlatform extends Platform {
    public final Method getProtocolMethod;
    public final Method setProtocolsMethod;

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        try {
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            List<String> alpnProtocolNames = Platform.alpnProtocolNames(protocols);
            // The String[] is wrapped in Object[], so invoke passes it as the single argument.
            this.setProtocolsMethod.invoke(sslParameters, new Object[]{alpnProtocolNames.toArray(new String[alpnProtocolNames.size()])});
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to set ssl parameters", e);
        }
    }

    @Override
    @Nullable
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String protocol = (String) this.getProtocolMethod.invoke(sslSocket);
            // Null or empty means nothing was negotiated; both map to null.
            return (protocol == null || protocol.equals("")) ? null : protocol;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to get selected protocols", e);
        }
    }

    public ReflectivePlatform(Method setProtocolsMethod, Method getProtocolMethod) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getProtocolMethod = getProtocolMethod;
    }
}
