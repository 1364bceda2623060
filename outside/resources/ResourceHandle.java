/*
 * Abstract closeable resource handle that reports whether it is open and supports release, flush
 * and cancel.
 */
package resources;

import java.io.Closeable;

public abstract class ResourceHandle implements Closeable {
    public abstract boolean isOpen();

    public abstract void release();

    public abstract void flush();

    public abstract void cancel();
}
