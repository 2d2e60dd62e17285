package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import android.view.ViewGroup

/** The progress shutter shown in list mode: how many of the list's items are found so far. */
internal interface BarcodeCountListUiHandler {
    fun attachTo(container: ViewGroup)

    fun setShutterVisible(visible: Boolean)

    fun applyVisibility()

    /**
     * progress is the number of the list's items found so far, and max is the number of items in
     * the list.
     */
    fun updateCounts(progress: Int, max: Int)
}
