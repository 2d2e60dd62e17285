/*
 * Optional callbacks for the view's fast-find and barcode-count buttons; both default to doing
 * nothing.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.ui.SparkScanView

interface SparkScanViewUiListener {
    fun onFastFindButtonTap(view: SparkScanView) {}

    fun onBarcodeCountButtonTap(view: SparkScanView) {}
}
