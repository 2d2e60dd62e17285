/*
 * Appends every remaining element of an iterator to an ArrayList, leaving the iterator exhausted.
 */
package com.belritra.datacapture.core;

import java.util.ArrayList;
import java.util.Iterator;

final class CollectionCopy {

    public static void addAll(ArrayList arrayList, Iterator iterator) {
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
    }
}
