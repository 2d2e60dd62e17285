/*
 * Structural equality helpers for sets, lists, maps and numbers. deepEquals dispatches by type and
 * is called back on elements, keys and values, so nested collections compare recursively. Each
 * collection comparison runs inside a RecursiveEquality, which handles identity and nulls before
 * compare is reached and treats a pair already under comparison as equal, so cyclic structures
 * terminate.
 */
package au.com.melmeren.lang;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CollectionEquality {
    public static <T> boolean equal(final T o1, final T o2) {
        return new RecursiveEquality<T>(o1, o2) {
            @Override
            protected boolean compare(T first, T second) {
                // first is non-null here, because isEqual returns before compare when either value
                // is null.
                return first.equals(second);
            }
        }.isEqual();
    }

    public static boolean safeEquals(Object a, Object b) {
        // True when both are the same reference, both are null, or a is non-null and a.equals(b).
        return a == b || !(a == null || b == null || !a.equals(b));
    }

    public static boolean deepEquals(Object e1, Object e2) {
        if ((e1 instanceof Set) && (e2 instanceof Set)) {
            return setsEqual((Set) e1, (Set) e2);
        }
        if ((e1 instanceof List) && (e2 instanceof List)) {
            return listsEqual((List) e1, (List) e2);
        }
        if ((e1 instanceof Map) && (e2 instanceof Map)) {
            return mapsEqual((Map) e1, (Map) e2);
        }
        if ((e1 instanceof Number) && (e2 instanceof Number)) {
            // Numbers of different boxed types compare by double value, so Integer 1, Long 1 and
            // Double 1.0 are all equal.
            return ((Number) e1).doubleValue() == ((Number) e2).doubleValue();
        }
        // Values of mismatched kinds, such as a Set and a List, fall through to plain equals.
        return e1 == null && e2 == null || (e1 != null && e1.equals(e2));
    }

    public static <T> boolean setsEqual(Set<T> a, Set<T> b) {
        if (a == null && b == null) {
            return true;
        }
        if ((a == null) != (b == null)) {
            return false;
        }
        // Equal sizes are required in addition to the loop below, which checks that every element
        // of each set has a match in the other.
        if (a.size() != b.size()) {
            return false;
        }
        return new RecursiveEquality<Set<T>>(a, b) {
            @Override
            protected boolean compare(Set<T> first, Set<T> second) {
                // Every element of second that deep-equals some element of first is removed from
                // this copy. An empty copy at the end means each element of second was matched.
                Set<T> clone = new HashSet<>(second);
                for (T e1 : first) {
                    boolean matched = false;
                    // The inner loop does not stop at the first match, so every duplicate-equal
                    // element of second is removed.
                    for (T e2 : second) {
                        if (CollectionEquality.deepEquals(e1, e2)) {
                            clone.remove(e2);
                            matched = true;
                        }
                    }
                    if (!matched) {
                        return false;
                    }
                }
                return clone.isEmpty();
            }
        }.isEqual();
    }

    public static <T> boolean listsEqual(final List<T> a, final List<T> b) {
        return new RecursiveEquality<List<T>>(a, b) {
            @Override
            protected boolean compare(List<T> first, List<T> second) {
                // Elements are compared pairwise by index, so order matters.
                if (first.size() != second.size()) {
                    return false;
                }
                for (int i = 0; i < first.size(); i++) {
                    if (!CollectionEquality.deepEquals(first.get(i), second.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }.isEqual();
    }

    public static <TK, TV> boolean mapsEqual(final Map<TK, TV> a, final Map<TK, TV> b) {
        return new RecursiveEquality<Map<TK, TV>>(a, b) {
            @Override
            protected boolean compare(Map<TK, TV> first, Map<TK, TV> second) {
                if (first.size() != second.size()) {
                    return false;
                }
                for (Map.Entry<TK, TV> entry : first.entrySet()) {
                    TK key = entry.getKey();
                    TV value = entry.getValue();
                    boolean foundInSecond = false;
                    // Each key is found by a linear deepEquals scan of the other map rather than a
                    // hash lookup. Together with the size check, this makes the comparison
                    // quadratic in the number of entries.
                    Iterator<Map.Entry<TK, TV>> it = second.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry<TK, TV> e2 = it.next();
                        TK k2 = e2.getKey();
                        TV v2 = e2.getValue();
                        if (CollectionEquality.deepEquals(key, k2)) {
                            foundInSecond = true;
                            if (!CollectionEquality.deepEquals(value, v2)) {
                                return false;
                            }
                            break;
                        }
                    }
                    if (!foundInSecond) {
                        return false;
                    }
                }
                return true;
            }
        }.isEqual();
    }

    /**
     * Both collections must be non-null. Elements are compared in iteration order with safeEquals,
     * not deepEquals, so nested collections must be equal by their own equals.
     */
    public static boolean collectionsEqual(Collection<?> e1, Collection<?> e2) {
        Object[] array1 = e1.toArray();
        Object[] array2 = e2.toArray();
        if (array1.length != array2.length) {
            return false;
        }
        for (int i = 0; i < array1.length; i++) {
            if (!safeEquals(array1[i], array2[i])) {
                return false;
            }
        }
        return true;
    }
}
