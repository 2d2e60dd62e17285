/*
 * Creates a StringBuilder already holding the given string; a null string appends "null".
 */
package com.belritra.datacapture.core;

public final class StringBuilders {
  public static StringBuilder newBuilder(String value) {
    return new StringBuilder().append(value);
  }
}
