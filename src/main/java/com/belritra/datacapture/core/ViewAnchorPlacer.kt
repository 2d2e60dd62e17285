/*
 * Places a view inside its container by turning an anchor into FrameLayout gravity and the offset
 * into pixel margins. The offset is converted using the container's width or height and the
 * display density. The anchor tables decide which edge each offset component is measured from, and
 * the rebuilt layout params are then set back on the view.
 */
package com.belritra.datacapture.core

import android.view.View
import android.widget.FrameLayout

import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.extensions.displayDensity
import com.belritra.datacapture.core.internal.sdk.extensions.toGravity
import com.belritra.datacapture.core.internal.sdk.extensions.toPixels

internal class ViewAnchorPlacer : ViewAnchorer {

    companion object {
        /**
         * Anchors in the left and centre columns get the horizontal offset as a start margin. With
         * rightAnchors, the two lists cover all nine anchors, each exactly once.
         */
        private val leftAnchors = arrayOf(
            Anchor.TOP_LEFT,
            Anchor.TOP_CENTER,
            Anchor.CENTER_LEFT,
            Anchor.CENTER,
            Anchor.BOTTOM_LEFT,
            Anchor.BOTTOM_CENTER,
        )

        private val rightAnchors = arrayOf(
            Anchor.TOP_RIGHT,
            Anchor.CENTER_RIGHT,
            Anchor.BOTTOM_RIGHT,
        )

        /**
         * Only top-row anchors use a top margin. The centre row shares bottomAnchors, so
         * CENTER_RIGHT gets marginEnd and bottomMargin.
         */
        private val topAnchors = arrayOf(
            Anchor.TOP_RIGHT,
            Anchor.TOP_CENTER,
            Anchor.TOP_LEFT,
        )

        private val bottomAnchors = arrayOf(
            Anchor.CENTER_LEFT,
            Anchor.CENTER,
            Anchor.CENTER_RIGHT,
            Anchor.BOTTOM_LEFT,
            Anchor.BOTTOM_CENTER,
            Anchor.BOTTOM_RIGHT,
        )
    }

    override fun positionView(view: View, anchor: Anchor, offset: PointWithUnit, containerSize: Size2) {
        val context = view.context
        val density = context.displayDensity
        // Copies the current params into a FrameLayout type, keeping their width and height, so
        // gravity and margins can be set.
        val layoutParams = FrameLayout.LayoutParams(view.layoutParams)

        layoutParams.gravity = anchor.toGravity()

        val horizontalOffset = offset.x
        val containerWidth = containerSize.width
        if (anchor in leftAnchors) {
            // The converted offset is truncated to a whole pixel count.
            layoutParams.marginStart = horizontalOffset.toPixels(containerWidth, density).toInt()
        }
        if (anchor in rightAnchors) {
            layoutParams.marginEnd = horizontalOffset.toPixels(containerWidth, density).toInt()
        }
        val verticalOffset = offset.y
        val containerHeight = containerSize.height
        if (anchor in topAnchors) {
            layoutParams.topMargin = verticalOffset.toPixels(containerHeight, density).toInt()
        }
        if (anchor in bottomAnchors) {
            layoutParams.bottomMargin = verticalOffset.toPixels(containerHeight, density).toInt()
        }

        // The copy is not attached until assigned back, so nothing changes without this line.
        view.layoutParams = layoutParams
        view.invalidate()
    }

}
