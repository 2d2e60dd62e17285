/*
 * Each touch on the scan button goes two ways: this class classifies taps, swipes and vertical
 * drags from raw screen points, and every event is also forwarded to a LongPressTouchListener
 * whose callback reports hold-to-scan press and release. The holding flag links them: once a long
 * press starts with hold-to-scan enabled, later moves and the lift are no longer handled as drags
 * or taps. Setting a mini preview makes the button drag unlimited and makes the preview follow it.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.belritra.datacapture.barcode.GestureType
import com.belritra.datacapture.barcode.LongPressTouchListener
import com.belritra.datacapture.barcode.Point2D
import com.belritra.datacapture.barcode.TouchGestureClassifier
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreview
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewSettings

/**
 * Turns touches on the scan button into its listener's calls: a tap releases the button, a sideways
 * swipe is a hand swipe, a long press holds to scan, and an up or down drag moves the button along
 * the edge (within the view, or anywhere with the mini preview following it once drag limits are
 * ignored).
 */
internal class SparkScanViewScanButtonTouchListener(
    context: Context,
    private val settings: SparkScanViewSettings,
    private val scanButton: SparkScanViewScanButtonView,
) : View.OnTouchListener {

    private val classifier = TouchGestureClassifier(context)
    private val longPressListener = LongPressTouchListener()
    private var miniPreview: SparkScanViewMiniPreview? = null
    /**
     * start is the down point every gesture is classified against; last is the previous move
     * point, so drags apply increments.
     */
    private var start = Point2D(0f, 0f)
    private var last = Point2D(0f, 0f)
    private var holding = false

    init {
        longPressListener.setGestureCallback { gesture ->
            if (gesture == GestureType.LONG_PRESS_STARTED) {
                // Only with hold-to-scan on does a long press block drag and tap handling; the
                // listener hears the press either way.
                holding = settings.holdToScanEnabled
                scanButton.listener?.onHoldToScanPressed()
            } else {
                scanButton.listener?.onHoldToScanReleased()
            }
        }
    }

    fun setMiniPreview(miniPreview: SparkScanViewMiniPreview?) {
        this.miniPreview = miniPreview
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Raw screen coordinates, so moving the button under the finger does not shift the
        // measured positions.
        val point = Point2D(event.rawX, event.rawY)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                start = point
                last = point
                // Reset for each gesture, so a previous hold does not block this gesture's drags
                // and tap.
                holding = false
            }
            MotionEvent.ACTION_MOVE -> if (!holding) drag(point)
            MotionEvent.ACTION_UP -> if (!holding) {
                when (val gesture = classifier.classifyDrag(start, point)) {
                    GestureType.CLICK -> scanButton.listener?.onScanButtonReleased()
                    GestureType.DRAG_LEFT, GestureType.DRAG_RIGHT -> scanButton.listener?.onHandSwipe(gesture)
                    else -> {}
                }
            }
        }
        // Every event, including those handled above, also goes to the long-press detector, and
        // its return value is what the framework receives.
        return longPressListener.onTouch(v, event)
    }

    private fun drag(point: Point2D) {
        val gesture = classifier.classifyDrag(start, point)
        if (gesture == GestureType.DRAG_UP || gesture == GestureType.DRAG_DOWN) {
            val preview = miniPreview
            // Moves by the change since the previous event, not since start, because the button's
            // offset already holds the earlier moves.
            val y = scanButton.moveButtonBy(point.vertical - last.vertical, limited = preview == null)
            preview?.translationY = y
        }
        // Updated on every move, sideways ones too, so a later vertical drag counts only its own
        // distance.
        last = point
    }
}
