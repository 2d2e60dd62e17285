/*
 * Ignores the ViewGroup it receives, sets centerHint's label to identifier if centerHint exists,
 * then runs onDone.
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

internal class ViewGroupCallback(
    private val owner: ScannerView,
    private val identifier: String,
    private val onDone: Function0<Unit>
) : Function1<ViewGroup, Unit> {

    override fun invoke(viewGroup: ViewGroup) {
        owner.centerHint?.setLabelText(identifier)
        onDone()
    }
}
