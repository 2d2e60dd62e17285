/*
 * A vertical, centred stack of the exit icon over a label, with a ripple background and a fixed
 * accessibility description. The label starts at its default text, and passing null to
 * setLabelText puts that default back.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The exit button at the right of the shutter: an icon over its label. */
class RightPanelButton(context: Context) : LinearLayout(context) {
    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.button_exit_ripple)
        contentDescription = context.getString(R.string.button_exit_contentDescription)
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_exit) })
        addView(label)
        setLabelText(null)
    }

    fun setShown(shown: Boolean) {
        // INVISIBLE keeps the button's space, so the layout around it does not shift when it
        // hides.
        visibility = if (shown) VISIBLE else INVISIBLE
    }

    /** Null restores the default label. */
    fun setLabelText(text: String?) {
        label.text = text ?: context.getString(R.string.button_exit_label)
    }

    fun getLabelText(): String? = label.text?.toString()
}
