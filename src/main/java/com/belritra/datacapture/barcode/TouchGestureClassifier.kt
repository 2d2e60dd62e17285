package com.belritra.datacapture.barcode

import android.content.Context
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Utility class that analyses start and end points of a tap gesture to
 * determine whether it was a click or a drag.
 */
internal class TouchGestureClassifier(touchSlop: Int) {

    /**
     * Squared once here so each classification compares squared lengths and skips a square root; a
     * slop of 8 gives 64.
     */
    private val touchSlopSquared: Float = (touchSlop * touchSlop).toFloat()

    constructor(context: Context) : this(ViewConfiguration.get(context).scaledTouchSlop)

    /**
     *  Classifies coordinates of touch events into [GestureType.CLICK] or [GestureType.DRAG_<DIRECTION>].
     *  A drag is classified with the [DIRECTION] depending on the angle between the x and y axes.
     */
    fun classifyDrag(
        start: Point2D,
        end: Point2D
    ): GestureType {
        val dx = end.horizontal - start.horizontal
        val dy = end.vertical - start.vertical
        // For a move of (3, 4) this is 25, under a slop of 8 (64), so it counts as a click.
        val length2 = dx * dx + dy * dy

        // Any move shorter than the touch slop is a click, whatever its direction.
        return if (length2 < touchSlopSquared) {
            GestureType.CLICK
        } else if (dx >= 0) {
            if (dy >= 0) {
                // Ties go to the horizontal direction: a move of (5, 5) is DRAG_RIGHT, and (-5,
                // -5) is DRAG_LEFT.
                if (abs(dx) >= abs(dy)) {
                    GestureType.DRAG_RIGHT
                } else {
                    GestureType.DRAG_DOWN
                }
            } else {
                if (abs(dx) >= abs(dy)) {
                    GestureType.DRAG_RIGHT
                } else {
                    GestureType.DRAG_UP
                }
            }
        } else {
            if (dy >= 0) {
                if (abs(dx) >= abs(dy)) {
                    GestureType.DRAG_LEFT
                } else {
                    GestureType.DRAG_DOWN
                }
            } else {
                if (abs(dx) >= abs(dy)) {
                    GestureType.DRAG_LEFT
                } else {
                    GestureType.DRAG_UP
                }
            }
        }
    }
}
