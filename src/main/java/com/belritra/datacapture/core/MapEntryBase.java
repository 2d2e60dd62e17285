/*
 * Renders entries as key=value. toString casts to MapEntries.KeyValueEntry, so every subclass must
 * be one.
 */
package com.belritra.datacapture.core;

import java.util.Map;

abstract class MapEntryBase<K, V> implements Map.Entry<K, V> {

  @Override
  public final String toString() {
    MapEntries.KeyValueEntry entry = (MapEntries.KeyValueEntry) this;
    return String.valueOf((Object) entry.key) + "=" + String.valueOf((Object) entry.value);
  }

}
