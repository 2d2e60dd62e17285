/*
 * Receives one boolean result reporting whether something is available.
 */
package com.belritra.datacapture.core;

public interface BooleanCallback {
  void accept(boolean available);
}
