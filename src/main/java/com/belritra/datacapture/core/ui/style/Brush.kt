package com.belritra.datacapture.core.ui.style

import android.graphics.Color

/**
 * How a shape is drawn: its fill colour, stroke colour and stroke width (in dp).
 */
data class Brush(
    val fillColor: Int = Color.TRANSPARENT,
    val strokeColor: Int = Color.TRANSPARENT,
    val strokeWidth: Float = 0f,
)
