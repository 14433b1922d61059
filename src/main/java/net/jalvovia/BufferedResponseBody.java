package net.jalvovia;

/**
 * Body whose length is fixed when it is built and whose source is handed in, not read from the
 * stream.
 */
public final class BufferedResponseBody extends ResponseBody {

    public final long length;
    public final a8.h_2 source;

    public BufferedResponseBody(long length, a8.f_2 source) {
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return length;
    }

    @Override
    public final a8.h_2 source() {
        return source;
    }
}
