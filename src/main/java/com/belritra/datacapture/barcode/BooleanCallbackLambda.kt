/*
 * Passes each toggle state to the ScannerView listener if one is set.
 */
package com.belritra.datacapture.barcode

internal class BooleanCallbackLambda(
    private val owner: ScannerView
) : Function1<Boolean, Unit> {

    override fun invoke(toggled: Boolean) {
        owner.listener?.onToggleChanged(toggled)
    }
}
