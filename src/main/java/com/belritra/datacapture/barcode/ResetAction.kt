/*
 * Reapplies the visibility of the controller's scan button view when invoked.
 */
package com.belritra.datacapture.barcode

internal class ResetAction(private val controller: SparkScanViewController) : () -> Unit {
    override fun invoke() {
        controller.scanButtonView.applyVisibility()
    }
}
