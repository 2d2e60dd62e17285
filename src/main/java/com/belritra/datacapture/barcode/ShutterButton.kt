/*
 * An image button whose background is a ring drawable that fades in and out while pulsing.
 * Instances come from ShutterButtonFactory, which pads the button so the icon keeps its size
 * inside it. In floating mode, setTouchHandler takes over touches: a press that moves past the
 * touch slop drags the button within its parent and saves where it lands, and any other press ends
 * in performClick.
 */
package com.belritra.datacapture.barcode

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageButton
import com.belritra.datacapture.barcode.ShutterButton.ShutterButtonFactory.Mode
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import kotlin.math.abs

/**
 * The count shutter: fixed above the bottom edge, or floating where the user drags it. A ring
 * behind the icon pulses while the shutter asks to be tapped.
 */
class ShutterButton private constructor(context: Context, private val mode: Mode) : ImageButton(context) {

    object ShutterButtonFactory {
        enum class Mode { FIXED, FLOATING }

        /** Sizes are in dp; the icon sits centred in the button. */
        fun create(context: Context, buttonSize: Int, iconSize: Int, mode: Mode) =
            ShutterButton(context, mode).apply {
                // The padding is half the gap converted to px; a 64 dp button with a 24 dp icon
                // leaves 40 dp, so about 20 dp goes on each side.
                val padding = pxFromDp(buttonSize - iconSize) / 2
                setPadding(padding, padding, padding, padding)
            }
    }

    /**
     * mutate gives this button its own drawable state, so changing the ring's alpha leaves other
     * users of the resource alone.
     */
    private val ring = context.getDrawable(R.drawable.button_shutter_pulsing_ring)!!.mutate()
    private var pulse: ObjectAnimator? = null

    init {
        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.button_shutter)
        background = ring.apply { alpha = 0 }
        contentDescription = context.getString(R.string.button_shutter_contentDescription)
    }

    fun setShutterVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setPulsing(pulsing: Boolean) {
        // A request for the state already in place does nothing, so repeated calls neither restart
        // nor stack pulses.
        if (pulsing == (pulse != null)) return
        pulse?.cancel()
        pulse = if (pulsing) {
            ObjectAnimator.ofInt(ring, "alpha", 255, 60).apply {
                duration = 800
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        } else {
            ring.alpha = 0
            null
        }
    }

    /**
     * Lets the floating shutter be dragged within its parent; where it is dropped is saved in
     * [store]. A touch that does not move is a click.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun setTouchHandler(store: ShutterButtonPositionStore) {
        if (mode != Mode.FLOATING) return
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        var offsetX = 0f
        var offsetY = 0f
        var startX = 0f
        var startY = 0f
        var dragging = false
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeping the offset between the view's position and the finger lets the
                    // button follow the finger without its corner jumping to the touch point.
                    offsetX = x - event.rawX
                    offsetY = y - event.rawY
                    startX = event.rawX
                    startY = event.rawY
                    dragging = false
                    isPressed = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once the finger leaves the slop distance on either axis, the gesture stays a
                    // drag even if it comes back near the start.
                    dragging = dragging || abs(event.rawX - startX) > slop || abs(event.rawY - startY) > slop
                    if (dragging) {
                        val parent = parent as android.view.View
                        // The clamp keeps the button inside its parent; maxOf keeps the range
                        // valid when the parent is smaller than the button.
                        x = (event.rawX + offsetX).coerceIn(0f, maxOf(0f, (parent.width - width).toFloat()))
                        y = (event.rawY + offsetY).coerceIn(0f, maxOf(0f, (parent.height - height).toFloat()))
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    if (dragging) {
                        store.setShutterX(x)
                        store.setShutterY(y)
                    } else {
                        // The listener consumes the whole gesture, so the view's own click
                        // detection never runs and a tap has to call performClick itself.
                        performClick()
                    }
                }
                MotionEvent.ACTION_CANCEL -> isPressed = false
            }
            true
        }
    }
}
