/*
 * Forwards a fast find button tap to the controller's UI listener, if one is set.
 */
package com.belritra.datacapture.barcode

internal class FastFindTapAction(private val controller: SparkScanViewController) : () -> Unit {
    override fun invoke() {
        controller.uiListener?.onFastFindButtonTap(controller.sparkScanView)
    }
}
