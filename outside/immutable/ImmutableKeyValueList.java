/*
 * Exposes the keys of an interleaved key/value array as a read-only list: key i sits at
 * keysAndValues[offset + 2*i], so count keys span 2*count slots.
 */
package immutable;

import app.events.DensityUtils;

import java.util.Objects;

public final class ImmutableKeyValueList<K, V> extends ImmutableList<K> {
    public final transient Object[] keysAndValues;
    public final transient int count;
    public final transient int offset;

    public ImmutableKeyValueList(Object[] keysAndValues, int offset, int count) {
        this.keysAndValues = keysAndValues;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public final K get(int index) {
        DensityUtils.checkElementIndex(index, this.count);
        // With offset 0, index 2 reads slot 4; with offset 1 the same index reads slot 5, the odd
        // slots. A null there throws.
        K e = (K) this.keysAndValues[(index * 2) + this.offset];
        Objects.requireNonNull(e);
        return e;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
