/*
 * Builds a horizontal clear button from a clear-screen icon and a bold white 14sp label, both
 * centered vertically over a ripple background. Disabling the button dims it to half opacity,
 * hiding it keeps its layout space, and the label text can be replaced after construction.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

class ClearButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Kept as a field so setLabelText can change the text later; the icon is not kept.
     */
    private val label: TextView = TextView(context)

    init {
        val imageView = ImageView(context)

        var layoutParams: LayoutParams

        orientation = HORIZONTAL
        // Equal padding of 12 on every side, converted by pxFromDp.
        setPadding(pxFromDp(12), pxFromDp(12), pxFromDp(12), pxFromDp(12))
        background = resources.getDrawable(R.drawable.button_clear_ripple, context.theme)
        // The content description uses the same string as the default label, and it stays
        // unchanged when setLabelText replaces the visible text.
        contentDescription = context.getString(R.string.barcodeCount_clear_title)

        imageView.setImageResource(R.drawable.ic_clear_screen)
        imageView.adjustViewBounds = true
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // A margin of 8 separates the icon from the label.
        layoutParams.marginEnd = pxFromDp(8)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        addView(imageView, layoutParams)

        label.setText(R.string.barcodeCount_clear_title)
        label.setTextColor(Color.WHITE)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        label.setTypeface(label.typeface, Typeface.BOLD)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        addView(label, layoutParams)
    }

    fun setLabelText(text: String?) {
        label.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha follows the enabled state: 1.0 when enabled and 0.5 when disabled.
        alpha = if (enabled) 1.0f else 0.5f
    }

    fun setVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so neighbouring views do not shift
        // when it is hidden.
        visibility = if (visible) VISIBLE else INVISIBLE
    }
}
