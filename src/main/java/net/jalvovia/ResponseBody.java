package net.jalvovia;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract a8.h_2 source();

    /**
     * Closing the body closes its source.
     */
    public final void close() {
        q7.c_2.c(source());
    }
}
