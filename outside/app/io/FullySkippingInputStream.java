/*
 * Wraps an input stream so that skip keeps going until the requested count is skipped or the
 * stream ends, instead of stopping at the first short skip.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FullySkippingInputStream extends FilterInputStream {

    public FullySkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long totalSkipped = 0;
        while (totalSkipped < byteCount) {
            long skipped = in.skip(byteCount - totalSkipped);
            // A zero from the wrapped skip need not mean end of stream, so one byte is read to
            // tell a stall from the end; e.g. skip(10) that stalls after 4 reads a byte, counts 5,
            // then continues.
            if (skipped == 0) {
                int testEofByte = read();
                if (testEofByte == -1) {
                    break;
                } else {
                    skipped = 1;
                }
            }
            totalSkipped += skipped;
        }
        return totalSkipped;
    }
}
