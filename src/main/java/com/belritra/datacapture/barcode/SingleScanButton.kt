/*
 * Image button with no background that shows the single-scan icon and a localized content
 * description; setButtonVisible switches between VISIBLE and INVISIBLE, so the hidden button still
 * takes its layout space.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

internal class SingleScanButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ImageButton(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    init {
        background = null
        setImageResource(R.drawable.ic_single_scan)
        contentDescription = context.getString(R.string.barcodeCount_single_scan_title)
    }

    fun setButtonVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
