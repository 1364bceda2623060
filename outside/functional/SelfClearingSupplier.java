package functional;

import java.util.Objects;

public final class SelfClearingSupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;
    public volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public Object value;

    @Override
    public final Object get() {
        // A 2-field variant of Double Check Lock (DCL)
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // Throws NullPointerException when no delegate was set before the first get.
                    Object t = Objects.requireNonNull(delegate).get();
                    value = t;
                    initialized = true;
                    // Dropping the delegate lets it be collected; toString treats a null delegate
                    // as meaning the value is ready.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        if (delegate == null) {
            delegate = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + delegate + ")";
    }
}
