/*
 * Paints the whole view with one fixed color parsed at construction, giving a plain dimming layer
 * with no drawing or input logic.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

internal class DimmingView(context: Context) : View(context) {
    init {
        background = ColorDrawable(Color.parseColor("#4D000000"))
    }
}
