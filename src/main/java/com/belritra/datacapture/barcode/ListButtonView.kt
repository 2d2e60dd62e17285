/*
 * Shows an icon and a count badge side by side, centred in a row. setCount keeps the stored count,
 * the badge text and the badge visibility in step. setShown hides the whole button without
 * releasing its space.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** The list button: an icon with a badge that shows how many barcodes are counted. */
class ListButtonView(context: Context) : LinearLayout(context) {
    private var count = 0
    private val badge = TextView(context).apply {
        setBackgroundResource(R.drawable.button_list_badge)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        minWidth = pxFromDp(22)
        // Starts hidden to match the initial count of 0 until setCount is called.
        visibility = GONE
    }

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.button_list_ripple)
        contentDescription = context.getString(R.string.button_list_contentDescription)
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_list) })
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = pxFromDp(4)
        })
    }

    fun setShown(shown: Boolean) {
        // Uses INVISIBLE rather than GONE, so the button keeps its place in the parent layout.
        visibility = if (shown) VISIBLE else INVISIBLE
    }

    fun getCount() = count

    /** The badge is hidden at zero and shows the max label above 99. */
    fun setCount(value: Int) {
        count = value
        // A value of 100 shows the max label, while 99 shows "99". Zero or a negative value still
        // sets the text, but the next line hides the badge.
        badge.text = if (value > 99) context.getString(R.string.button_list_badge_max) else value.toString()
        badge.visibility = if (value > 0) VISIBLE else GONE
    }
}
