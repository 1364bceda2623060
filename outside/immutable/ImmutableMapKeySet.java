package immutable;

import java.util.Iterator;

/**
 * Key view of a map; iteration and copying read from the key list, and membership asks the map.
 */
public final class ImmutableMapKeySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient ImmutableList values;

    public ImmutableMapKeySet(ImmutableMap map, ImmutableKeyValueList values) {
        this.map = map;
        this.values = values;
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        return this.values.copyIntoArray(dest);
    }

    @Override
    public final Iterator iterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int size() {
        return ((RegularImmutableMap) this.map).size;
    }
}
