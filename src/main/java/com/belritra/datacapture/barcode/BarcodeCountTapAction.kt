/*
 * Forwards a barcode count button tap to the controller's UI listener, if one is set.
 */
package com.belritra.datacapture.barcode

internal class BarcodeCountTapAction(private val controller: SparkScanViewController) : () -> Unit {
    override fun invoke() {
        controller.uiListener?.onBarcodeCountButtonTap(controller.sparkScanView)
    }
}
