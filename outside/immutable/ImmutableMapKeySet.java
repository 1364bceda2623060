/*
 * A key-set view that answers membership with a non-null map lookup and hands copying and
 * iteration to the key list it was given.
 */
package immutable;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient ImmutableList list;

    public ImmutableMapKeySet(ImmutableMap map, ImmutableKeyValueList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        return this.list.copyIntoArray(dest);
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // The map must be a RegularImmutableMap or this cast throws; its size field is reported,
        // not the list's.
        return ((RegularImmutableMap) this.map).size;
    }
}
