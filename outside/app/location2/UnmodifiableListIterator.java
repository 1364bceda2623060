/*
 * Base list iterator whose add, set and remove always throw UnsupportedOperationException, so
 * subclasses supply only navigation. kind only picks which helper remove calls, and every branch
 * throws the same exception type.
 */
package app.location2;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    public final int kind;

    public UnmodifiableListIterator(int kind) {
        this.kind = kind;
    }

    public final void add(Object element) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
                unsupportedForward();
                // Never reached, because the helper always throws.
                throw null;
            default:
                unsupportedBackward();
                throw null;
        }
    }

    public final void set(Object element) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void unsupportedBackward() {
        throw new UnsupportedOperationException();
    }

    public final void unsupportedForward() {
        throw new UnsupportedOperationException();
    }
}
