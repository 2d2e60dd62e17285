/*
 * Formats an int as "0x" plus unsigned lowercase hex, so 255 gives "0xff" and -1 gives
 * "0xffffffff".
 */
package com.belritra.datacapture.core;

public final class HexUtils {
  public static final String toHexString(int receiver) {
    return "0x" + Integer.toHexString(receiver);
  }

  private HexUtils() {
  }

  // The argument is ignored.
  public HexUtils(int ignored) {
    this();
  }
}
