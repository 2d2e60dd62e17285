/*
 * guardedHashCode runs the subclass's computeHash while its value is in a per-thread set of values
 * being hashed. When the same reference is reached again deeper in the recursion, it returns 0
 * instead of recursing.
 */
package au.com.melmeren.lang;

import java.util.HashSet;
import java.util.Set;

// Computes a hash while tracking, per thread, the values already being hashed so cyclic structures terminate.
public abstract class RecursiveHashCode {
    public final Object value;
    private static ThreadLocal<Set<RecursiveHashCode>> inProgress = new ThreadLocal<>();

    protected abstract int computeHash(Object obj);

    public RecursiveHashCode(Object value) {
        this.value = value;
    }

    private static Set<RecursiveHashCode> currentSet() {
        Set<RecursiveHashCode> currentSet = inProgress.get();
        if (currentSet == null) {
            currentSet = new HashSet<>();
            inProgress.set(currentSet);
        }
        return currentSet;
    }

    /**
     * The lookup is a linear scan by reference identity, not by equals of the held values.
     */
    private static boolean containsEquivalent(RecursiveHashCode lhs) {
        Set<RecursiveHashCode> currentSet = currentSet();
        for (RecursiveHashCode r : currentSet) {
            if (r.sameValue(lhs)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || !obj.getClass().equals(getClass())) {
            return false;
        }
        RecursiveHashCode other = (RecursiveHashCode) obj;
        return sameValue(other);
    }

    public int guardedHashCode() {
        // A value already being hashed contributes 0 to break cycles.
        if (containsEquivalent(this)) {
            return 0;
        }
        // The entry is added before computeHash and removed after it, so only hashes still on the
        // call stack count as in progress.
        Set<RecursiveHashCode> currentSet = currentSet();
        currentSet.add(this);
        int result = computeHash(this.value);
        currentSet.remove(this);
        if (currentSet.size() == 0) {
            // The thread-local is released when the outermost hash finishes.
            inProgress.remove();
        }
        return result;
    }

    private boolean sameValue(RecursiveHashCode other) {
        // Compares by reference, so two equal but distinct values are hashed independently.
        return this.value == other.value;
    }
}
