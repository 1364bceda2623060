/*
 * Ordered map kept as a doubly linked list of entries from head to tail in insertion order, with
 * size tracked alongside. Every iterator handed out is recorded in a weak map, so remove can tell
 * each live iterator about an entry before unlinking it, and iterators that nothing else
 * references drop out on their own. equals, hashCode and toString all walk the list through
 * iterator(), so each of them also registers an iterator.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public Entry head;
    public Entry tail;
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    /**
     * Linear scan from head that calls equals on each stored key, so a null stored key throws
     * NullPointerException, while a null argument simply finds nothing.
     */
    public Entry find(Object key) {
        Entry node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        // The loop below compares entries pairwise in list order, so the same pairs in a different
        // order count as unequal.
        if (this.size != other.size) {
            return false;
        }
        Iterator iter1 = iterator();
        Iterator iter2 = other.iterator();
        while (true) {
            MapIterator current = (MapIterator) iter1;
            if (!current.hasNext() || !((MapIterator) iter2).hasNext()) {
                // Reached as soon as either side runs out, and true only if both run out together.
                return !current.hasNext() && !((MapIterator) iter2).hasNext();
            }
            Map.Entry e1 = (Map.Entry) current.next();
            Object e2 = iter2.next();
            if ((e1 == null && e2 != null) || (e1 != null && !e1.equals(e2))) {
                return false;
            }
        }
    }

    /**
     * Returns the existing value without replacing it, or null after appending, so a stored null
     * value and a fresh insert look the same to the caller.
     */
    public Object putIfAbsent(Object key, Object val) {
        Entry prev = find(key);
        if (prev != null) {
            return prev.value;
        }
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
        return null;
    }

    public Object remove(Object key) {
        Entry entry = find(key);
        if (entry == null) {
            return null;
        }
        this.size--;
        WeakHashMap wmap = this.iterators;
        // Iterators are notified before the links are cut, while entry.next and entry.previous are
        // still intact for them to step past.
        if (!wmap.isEmpty()) {
            for (SupportRemove value : (Set<SupportRemove>) wmap.keySet()) {
                value.onEntryRemoved(entry);
            }
        }
        Entry prev = entry.previous;
        if (prev != null) {
            prev.next = entry.next;
        } else {
            this.head = entry.next;
        }
        Entry next = entry.next;
        if (next != null) {
            next.previous = prev;
        } else {
            this.tail = prev;
        }
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    @Override
    public final int hashCode() {
        int code = 0;
        Iterator iter = iterator();
        while (true) {
            MapIterator current = (MapIterator) iter;
            if (!current.hasNext()) {
                return code;
            }
            code += ((Map.Entry) current.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        AscendingIterator it = new AscendingIterator(this.head, this.tail, 0);
        this.iterators.put(it, Boolean.FALSE);
        return it;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator iter = iterator();
        while (true) {
            MapIterator current = (MapIterator) iter;
            if (!current.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) current.next()).toString());
            if (current.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
