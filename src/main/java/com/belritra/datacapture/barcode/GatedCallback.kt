package com.belritra.datacapture.barcode

import android.view.ViewGroup

/** Opens or closes the floating shutter, then runs next, which does the same for the fixed one. */
internal class GatedCallback(
    private val owner: ScannerView,
    private val enabled: Boolean,
    private val next: () -> Unit
) : (ViewGroup) -> Unit {
    /**
     * The view group is not used; the state comes from owner.
     */
    override fun invoke(viewGroup: ViewGroup) {
        // Without a floating button only next runs.
        owner.floatingButton?.isEnabled = enabled
        next()
    }
}
