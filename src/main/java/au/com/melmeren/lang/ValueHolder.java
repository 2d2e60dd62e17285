/*
 * A mutable box for one value, which may be null and is null after the no-argument constructor.
 */
package au.com.melmeren.lang;

public final class ValueHolder<E> {
    private E value;

    public ValueHolder() {
        this.value = null;
    }

    public E get() {
        return this.value;
    }

    /**
     * Returns null, not the text "null", when the box is empty.
     */
    public String toString() {
        E e = this.value;
        return e == null ? null : e.toString();
    }

    public void set(E newValue) {
        this.value = newValue;
    }

    public ValueHolder(E value) {
        this.value = value;
    }
}
