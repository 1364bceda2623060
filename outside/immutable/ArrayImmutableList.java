/*
 * An immutable list backed by the first length slots of an Object array, starting at index 0;
 * reads check the index against length and reject null elements.
 */
package immutable;

import app.events.DensityUtils;

import java.util.Objects;

public final class ArrayImmutableList<E> extends ImmutableList<E> {
    public static final ArrayImmutableList<Object> EMPTY = new ArrayImmutableList<>(new Object[0], 0);

    /**
     * The array is stored as passed in, with no copy, and slots at index length and beyond are
     * ignored.
     */
    public final transient Object[] array;
    public final transient int length;

    public ArrayImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // Copies only the first length elements into dest from index 0 and returns that count, so
        // dest must hold at least length slots.
        System.arraycopy(this.array, 0, dest, 0, this.length);
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final E get(int index) {
        DensityUtils.checkElementIndex(index, this.length);
        E e = (E) this.array[index];
        // A null slot inside the valid range throws NullPointerException instead of being
        // returned.
        Objects.requireNonNull(e);
        return e;
    }
}
