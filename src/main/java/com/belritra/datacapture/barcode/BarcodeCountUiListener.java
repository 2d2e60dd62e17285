/*
 * Receives barcode-count UI updates: an overlay color scheme, list and scan status, changes to
 * single tracked barcodes, and a provider function that derives status.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme;
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ListStatus;
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus;
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface BarcodeCountUiListener {
  void applyOverlayColorScheme(NativeBarcodeCountBasicOverlayColorScheme colorScheme);

  void setListStatus(ListStatus listStatus);

  void setScanStatus(ScanStatus scanStatus);

  /**
   * The provider is a three-argument function taking a tracked barcode, a scan status and a list
   * status, and returning Kotlin Unit, so it yields no useful value.
   */
  void setStatusProvider(Function3<? super TrackedBarcode, ? super ScanStatus, ? super ListStatus, Unit> provider);

  void updateTrackedBarcode(TrackedBarcode updatedMarker);
}
