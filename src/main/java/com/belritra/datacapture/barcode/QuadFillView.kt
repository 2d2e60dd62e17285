/*
 * Fills a quadrilateral with a brush's fill color inside its own view. setQuad shifts the shape so
 * its bounding box starts at the view origin and rebuilds the path. onDraw paints that path only
 * when the fill color is neither null nor transparent.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.ui.style.Brush

class QuadFillView(context: Context, private val brush: Brush?) : View(context) {

    /**
     * The paint color is fixed from the brush at construction, and a null brush gives a
     * transparent color.
     */
    private val paint = Paint().apply {
        color = brush?.fillColor ?: Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    /**
     * The path stays empty until setQuad is called, so nothing is drawn before then.
     */
    private var path = Path()
    private var quad = Quadrilateral(
        Point(x = 0f, y = 0f),
        Point(x = 0f, y = 0f),
        Point(x = 0f, y = 0f),
        Point(x = 0f, y = 0f)
    )

    // Shifts the quad so that its bounding box starts at the view's origin.
    fun setQuad(value: Quadrilateral) {
        // For example, corners with x values 10, 40, 12, 38 and y values 5, 6, 30, 32 give minX 10
        // and minY 5, so topLeft (10, 5) becomes (0, 0).
        val minX = minOf(value.topLeft.x, value.topRight.x, value.bottomLeft.x, value.bottomRight.x)
        val minY = minOf(value.topLeft.y, value.topRight.y, value.bottomLeft.y, value.bottomRight.y)
        quad = Quadrilateral(
            Point(x = value.topLeft.x - minX, y = value.topLeft.y - minY),
            Point(x = value.topRight.x - minX, y = value.topRight.y - minY),
            Point(x = value.bottomRight.x - minX, y = value.bottomRight.y - minY),
            Point(x = value.bottomLeft.x - minX, y = value.bottomLeft.y - minY)
        )

        // The edges run topLeft, topRight, bottomRight, bottomLeft, and close adds the final edge
        // back to topLeft.
        val npath = Path()
        npath.moveTo(quad.topLeft.x, quad.topLeft.y)
        npath.lineTo(quad.topRight.x, quad.topRight.y)
        npath.lineTo(quad.bottomRight.x, quad.bottomRight.y)
        npath.lineTo(quad.bottomLeft.x, quad.bottomLeft.y)

        npath.close()

        path = npath
    }

    override fun onDraw(canvas: Canvas) {
        if (hasVisibleFill()) {
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Returns true only for a non-null brush whose fill color is not transparent.
     */
    fun hasVisibleFill(): Boolean {
        return brush?.fillColor != null && brush.fillColor != Color.TRANSPARENT
    }
}
