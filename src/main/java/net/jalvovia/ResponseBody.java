/*
 * Abstract body exposing a length and a BufferedSource. close is final and quietly closes whatever
 * source() returns.
 */
package net.jalvovia;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract okio.BufferedSource source();

    public final void close() {
        okhttp3.internal.Util.closeQuietly(source());
    }
}
