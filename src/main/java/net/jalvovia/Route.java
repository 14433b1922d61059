/*
 * Immutable value describing one connection path: an okhttp3 Address, a Proxy and the resolved
 * socket address. The constructor rejects a null address or socket address. equals and hashCode
 * both use all three fields, so routes that are equal always hash alike.
 */
package net.jalvovia;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.annotation.Nullable;

import okhttp3.Address;

public final class Route {

    public final Address address;

    public final Proxy proxy;

    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        if (address == null) {
            throw new NullPointerException("address == null");
        }
        if (inetSocketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        }
        
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Route) {
            Route other = (Route) obj;
            if (other.address.equals(address)
                    && other.proxy.equals(proxy)
                    && other.socketAddress.equals(socketAddress)
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 17/31 mix. For example, with field hashes 1, 2 and 3: 17*31+1 = 528, then
        // 528*31+2 = 16370, then 16370*31+3 = 507473.
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the socket address is printed, so routes that differ in address or proxy can show
        // the same text.
        return new StringBuilder()
                .append("Route{")
                .append(socketAddress)
                .append("}")
                .toString();
    }
}
