/*
 * Wraps one fixed object as a value supplier. get always returns that same reference, and two
 * instances are equal when their held values compare equal through DensityUtils.equal.
 */
package functional;

import app.events.DensityUtils;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements ValueSupplier, Serializable {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + value + ")";
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier) obj;
            return DensityUtils.equal(value, that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so the result is 31 plus the value's hash, or 31 for a null
        // value.
        return Arrays.hashCode(new Object[]{value});
    }
}
