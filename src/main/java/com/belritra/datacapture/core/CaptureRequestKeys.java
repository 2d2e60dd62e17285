/*
 * Holds one vendor-specific integer camera2 capture request key, built once in the static
 * initializer and returned by the getter.
 */
package com.belritra.datacapture.core;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestKeys {

  private static final CaptureRequest.Key<Integer> barcodeAppKey;

  public static CaptureRequest.Key getBarcodeAppKey() {
    return barcodeAppKey;
  }

  static {
    barcodeAppKey = new CaptureRequest.Key<>("samsung.android.control.setBarcodeApp",
        int.class);
  }
}
