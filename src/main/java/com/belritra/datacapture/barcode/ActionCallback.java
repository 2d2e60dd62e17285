/*
 * Defines a callback type whose single method takes no arguments and returns nothing.
 */
package com.belritra.datacapture.barcode;

public interface ActionCallback {
  void execute();
}
