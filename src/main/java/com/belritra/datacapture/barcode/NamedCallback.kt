package com.belritra.datacapture.barcode

import android.view.ViewGroup

/** Sets the exit button's label, then runs onDone; the right-panel twin of ViewGroupCallback. */
internal class NamedCallback(
    private val owner: ScannerView,
    private val label: String,
    private val onDone: () -> Unit
) : (ViewGroup) -> Unit {
    /**
     * The view group passed in is unused. The label goes to the owner's right panel, and is
     * dropped when there is none.
     */
    override fun invoke(viewGroup: ViewGroup) {
        owner.rightPanel?.setLabelText(label)
        onDone()
    }
}
