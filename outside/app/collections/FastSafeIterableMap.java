/*
 * Keeps the base linked list but adds a HashMap index from key to entry, so find is a hash lookup
 * rather than a walk from head; putIfAbsent links the entry and then indexes it, and remove
 * unlinks and then drops the index entry.
 */
package app.collections;

import java.util.HashMap;

public final class FastSafeIterableMap extends SafeIterableMap {
    public final HashMap map = new HashMap();

    @Override
    public final Entry find(Object key) {
        return (Entry) map.get(key);
    }

    @Override
    public final Object putIfAbsent(Object key, Object val) {
        Entry prev = find(key);
        if (prev != null) {
            return prev.value;
        }
        HashMap map = this.map;
        Entry entry = new Entry(key, val);
        this.size++;
        
        Entry tailEntry = this.tail;
        if (tailEntry == null) {
            this.head = entry;
            this.tail = entry;
        } else {
            tailEntry.next = entry;
            entry.previous = tailEntry;
            this.tail = entry;
        }
        map.put(key, entry);
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Object val = super.remove(key);
        // This must follow super.remove, because that call finds the entry through the overridden
        // find, which reads this index.
        map.remove(key);
        return val;
    }
}
