/*
 * Response body over an already filled okio Buffer. contentLength returns the length passed to the
 * constructor and does not measure the buffer.
 */
package net.jalvovia;

public final class BufferedResponseBody extends ResponseBody {

    public final long length;
    public final okio.BufferedSource source;

    public BufferedResponseBody(long length, okio.Buffer source) {
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return length;
    }

    @Override
    public final okio.BufferedSource source() {
        return source;
    }
}
