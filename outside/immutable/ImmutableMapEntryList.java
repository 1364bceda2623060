/*
 * Presents an ImmutableMapEntrySet's interleaved entries array as a list of map entries, building
 * a new immutable key/value pair on each get; the size is read from the set.
 */
package immutable;

import app.events.DensityUtils;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class ImmutableMapEntryList<K, V> extends ImmutableList<Map.Entry<K, V>> {
    public final ImmutableMapEntrySet map;

    public ImmutableMapEntryList(ImmutableMapEntrySet map) {
        this.map = map;
    }

    @Override
    public final Map.Entry<K, V> get(int index) {
        ImmutableMapEntrySet entrySet = this.map;
        DensityUtils.checkElementIndex(index, entrySet.size);
        int position = index * 2;
        int keyOffset = entrySet.keyOffset;
        Object[] entries = entrySet.entries;
        // Key and value are neighbours: with keyOffset 0, index 3 reads the key from slot 6 and
        // the value from slot 7 (0 ^ 1 = 1); with keyOffset 1 their roles swap. A null in either
        // slot throws.
        Object key = entries[position + keyOffset];
        Objects.requireNonNull(key);
        Object value = entries[position + (keyOffset ^ 1)];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
