package com.belritra.datacapture.core.common.geometry

data class Point(val x: Float, val y: Float)

/**
 * Four corners, given clockwise from the top left.
 */
data class Quadrilateral(
    val topLeft: Point,
    val topRight: Point,
    val bottomRight: Point,
    val bottomLeft: Point,
)

data class Size2(val width: Float, val height: Float)

data class Rect(val origin: Point, val size: Size2)

/**
 * How a [FloatWithUnit] is measured: in pixels, in density-independent pixels, or as a fraction of
 * the size of the container.
 */
enum class MeasureUnit {
    PIXEL,
    DIP,
    FRACTION,
}

/**
 * toPixels turns this into pixels. Example: FRACTION 0.5 of an 800 px container is 400 px.
 */
data class FloatWithUnit(val value: Float, val unit: MeasureUnit)

data class PointWithUnit(val x: FloatWithUnit, val y: FloatWithUnit)
