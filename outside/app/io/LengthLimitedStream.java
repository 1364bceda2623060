/*
 * Wraps a buffered stream and forwards every read, skip, mark, markSupported, reset and close call
 * to it unchanged; only available() answers on its own, from the limit given at construction.
 */
package app.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedStream extends InputStream {

    public final int limit;
    public final InputStream wrapped;

    public LengthLimitedStream(BufferedInputStream wrapped, int limit) {
        this.wrapped = wrapped;
        this.limit = limit;
    }

    @Override
    public int available() {
        // The same limit comes back on every call: it is not lowered as reads or skips consume
        // bytes from the wrapped stream.
        return limit;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return wrapped.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return wrapped.read(buffer, offset, length);
    }

    @Override
    public int read() throws IOException {
        return wrapped.read();
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return wrapped.skip(byteCount);
    }
}
