/*
 * Turns raw touch events into long-press callbacks: ACTION_DOWN posts a runnable on the main
 * looper with the system long-press delay, and if it runs before ACTION_UP or ACTION_CANCEL the
 * callback gets LONG_PRESS_STARTED, then LONG_PRESS_FINISHED when the press ends.
 */
package com.belritra.datacapture.barcode

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touch listener that notifies a callback when the user starts and finishes a long press on screen.
 */
internal class LongPressTouchListener : View.OnTouchListener {

    private val longPressTimeout: Int = ViewConfiguration.getLongPressTimeout()
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val longPressRunnable = Runnable { notifyLongPressStarted() }

    /**
     * Defaults to a no-op, so events that arrive before setGestureCallback need no null check.
     */
    private var gestureCallback: (GestureType) -> Unit = NoOpGestureCallback
    /**
     * True only after the delayed runnable has run, so a tap released before the timeout never
     * reports LONG_PRESS_FINISHED.
     */
    private var longPressActive = false

    fun setGestureCallback(gestureCallback: (GestureType) -> Unit) {
        this.gestureCallback = gestureCallback
    }

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.performClick()
                longPressActive = false
                // Drops any runnable left from an earlier press, so only one delay is pending at a
                // time.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(longPressRunnable, longPressTimeout.toLong())
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (longPressActive) {
                    gestureCallback.invoke(GestureType.LONG_PRESS_FINISHED)
                }

                // Cancels a pending start, so a press released early never fires
                // LONG_PRESS_STARTED afterwards.
                handler.removeCallbacksAndMessages(null)
                return true
            }
        }
        return false
    }

    private fun notifyLongPressStarted() {
        gestureCallback.invoke(GestureType.LONG_PRESS_STARTED)
        longPressActive = true
    }

    internal object NoOpGestureCallback : (GestureType) -> Unit {
        override fun invoke(gestureType: GestureType) = Unit
    }
}
