package functional;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again on its
     * first get.
     */
    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // A 2-field variant of Double Check Lock (DCL)
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If the delegate throws, initialized stays false and the next call retries.
                    Object t = delegate.get();
                    value = t;
                    // Written after value, so a thread that reads true also sees value.
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        if (initialized) {
            delegate = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + delegate + ")";
    }
}
