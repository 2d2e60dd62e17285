/*
 * A text button that switches status mode on and off and shows its state through its background. A
 * tap flips isToggled, redraws, then passes the new state to the callback. Enabling or disabling
 * redraws the same way. setVisible fades the button in or out and leaves it invisible rather than
 * gone, so it keeps its place in the layout.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/**
 * The status-mode toggle. [isInitialized] is whether the status mode is already on; each tap flips
 * it and passes the new state to [callback]. Disabled, it ignores taps and looks greyed out.
 */
class OverlayController(
    context: Context,
    isInitialized: Boolean,
    private val callback: (Boolean) -> Unit
) : TextView(context) {
    var isToggled = isInitialized
        private set

    init {
        setText(R.string.barcodeCount_status_mode_title)
        gravity = Gravity.CENTER
        setPadding(pxFromDp(12), pxFromDp(8), pxFromDp(12), pxFromDp(8))
        setOnClickListener {
            // The state is flipped and drawn before the callback runs, so the callback already
            // sees the button showing the new state.
            isToggled = !isToggled
            updateBackground()
            callback(isToggled)
        }
        updateBackground()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateBackground()
    }

    fun setShown(shown: Boolean) {
        visibility = if (shown) VISIBLE else INVISIBLE
    }

    fun setVisible(visible: Boolean, animate: Boolean) {
        animate().cancel()
        if (visible) setShown(true)
        val alpha = if (visible) 1f else 0f
        if (animate) {
            // A fade to hidden sets INVISIBLE only at its end, so the button stays on screen while
            // its alpha drops; the earlier cancel keeps an older fade's end action from overriding
            // this one.
            animate().setDuration(300).alpha(alpha).withEndAction { setShown(visible) }.start()
        } else {
            this.alpha = alpha
            setShown(visible)
        }
    }

    private fun updateBackground() {
        setBackgroundResource(
            when {
                // Disabled is checked before toggled, so a disabled toggle looks the same whether
                // status mode is on or off.
                !isEnabled -> R.drawable.button_status_disabled
                isToggled -> R.drawable.button_status_active
                else -> R.drawable.button_status_enabled
            }
        )
        setTextColor(if (isEnabled) Color.WHITE else Color.LTGRAY)
    }
}
