/*
 * An entry-set view over an immutable map whose keys and values are interleaved in one array.
 * Membership is answered by looking the key up in the map and comparing values. Iteration and
 * copying both go through a list view that is created on first use and cached in the inherited
 * asList field, so they share one ImmutableMapEntryList.
 */
package immutable;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet<K, V> extends ImmutableSet<Map.Entry<K, V>> {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    public final transient int keyOffset;
    public final transient int size;

    public ImmutableMapEntrySet(ImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        // keyOffset is fixed at 0 here, so keys sit at even slots and values at odd ones.
        this.keyOffset = 0;
        this.size = size;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never a member; otherwise the map's value for the key
            // must equal the entry's value.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        ImmutableList<Map.Entry<K, V>> delegate = this.asList;
        // Create the list view only once; later calls to this method or iterator reuse the cached
        // one.
        if (delegate == null) {
            delegate = createAsList();
            this.asList = delegate;
        }
        return delegate.copyIntoArray(dest);
    }

    @Override
    public final Iterator iterator() {
        ImmutableList<Map.Entry<K, V>> immutableList = this.asList;
        if (immutableList == null) {
            immutableList = createAsList();
            this.asList = immutableList;
        }
        return immutableList.listIterator(0);
    }

    public final ImmutableList createAsList() {
        return new ImmutableMapEntryList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
