/*
 * isEqual handles identity and nulls itself and passes only non-null, distinct pairs to the
 * subclass's compare. The per-thread set holds each comparison still running on the call stack, so
 * a nested compare that reaches the same pair again returns at once instead of recursing.
 */
package au.com.melmeren.lang;

import java.util.HashSet;
import java.util.Set;

// Compares two values while tracking, per thread, the pairs already being compared so cyclic structures terminate.
public abstract class RecursiveEquality<T> {
    public final T first;
    public final T second;
    /**
     * The per-thread set lets separate threads compare at the same time without seeing each
     * other's pairs.
     */
    private static ThreadLocal<Set<RecursiveEquality<?>>> inProgress = new ThreadLocal<>();

    protected abstract boolean compare(T t, T t2);

    public RecursiveEquality(T first, T second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Pairs match by reference in either order, so comparing (a, b) inside a comparison of (b, a)
     * also counts as a repeat.
     */
    private boolean matches(RecursiveEquality<?> other) {
        T t = this.first;
        Object otherFirst = other.first;
        return (t == otherFirst && this.second == other.second) || (this.second == otherFirst && t == other.second);
    }

    private static Set<RecursiveEquality<?>> currentSet() {
        Set<RecursiveEquality<?>> currentSet = inProgress.get();
        if (currentSet == null) {
            currentSet = new HashSet<>();
            inProgress.set(currentSet);
        }
        return currentSet;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // equals requires the exact same class, but containsPair calls matches directly, so the
        // cycle check applies across all subclasses.
        if (obj == null || !obj.getClass().equals(getClass())) {
            return false;
        }
        RecursiveEquality<?> other = (RecursiveEquality) obj;
        return matches(other);
    }

    public boolean isEqual() {
        T t = this.first;
        T t2 = this.second;
        if (t == t2) {
            return true;
        }
        if ((t == null) != (t2 == null)) {
            return false;
        }
        if (t == null && t2 == null) {
            return true;
        }
        // A pair already under comparison is assumed equal to break cycles.
        if (containsPair(this)) {
            return true;
        }
        Set<RecursiveEquality<?>> currentSet = currentSet();
        currentSet.add(this);
        boolean result = compare(this.first, this.second);
        // Drops the thread-local once the outermost comparison finishes, so an idle thread keeps
        // no set.
        currentSet.remove(this);
        if (currentSet.size() == 0) {
            inProgress.remove();
        }
        return result;
    }

    private static boolean containsPair(RecursiveEquality<?> lhs) {
        Set<RecursiveEquality<?>> currentSet = currentSet();
        for (RecursiveEquality<?> r : currentSet) {
            if (r.matches(lhs)) {
                return true;
            }
        }
        return false;
    }
}
