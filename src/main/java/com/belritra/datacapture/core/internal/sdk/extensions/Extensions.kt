/*
 * Helpers that turn the SDK's geometry types into values Android views take: anchors become
 * gravity flags and unit-tagged lengths become pixels.
 */
package com.belritra.datacapture.core.internal.sdk.extensions

import android.content.Context
import android.view.Gravity

import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit

val Context.displayDensity: Float
    get() = resources.displayMetrics.density

fun Anchor.toGravity(): Int = when (this) {
    // START and END rather than LEFT and RIGHT, so left anchors move to the right edge in
    // right-to-left layouts.
    Anchor.TOP_LEFT -> Gravity.TOP or Gravity.START
    Anchor.TOP_CENTER -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
    Anchor.TOP_RIGHT -> Gravity.TOP or Gravity.END
    Anchor.CENTER_LEFT -> Gravity.CENTER_VERTICAL or Gravity.START
    Anchor.CENTER -> Gravity.CENTER
    Anchor.CENTER_RIGHT -> Gravity.CENTER_VERTICAL or Gravity.END
    Anchor.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
    Anchor.BOTTOM_CENTER -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    Anchor.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
}

/**
 * The value in pixels; a fraction is taken of [containerSize] (in pixels).
 */
fun FloatWithUnit.toPixels(containerSize: Float, density: Float): Float = when (unit) {
    // Worked values: 10 dip at density 2.75 gives 27.5 px, and a 0.5 fraction of a 400 px
    // container gives 200 px; containerSize is used only for fractions.
    MeasureUnit.PIXEL -> value
    MeasureUnit.DIP -> value * density
    MeasureUnit.FRACTION -> value * containerSize
}

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())
