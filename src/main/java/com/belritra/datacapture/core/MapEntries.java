/*
 * Holds a map entry type whose key is fixed at construction while its value can be replaced.
 */
package com.belritra.datacapture.core;

final class MapEntries {

    private MapEntries() {}

    /**
     * A key with a replaceable value.
     */
    static final class KeyValueEntry<K, V> extends MapEntryBase<K, V> {
        final K key;
        V value;

        KeyValueEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        /**
         * Returns the replaced value, as Map.Entry.setValue requires.
         */
        @Override
        public V setValue(V newValue) {
            V old = value;
            value = newValue;
            return old;
        }
    }
}
