package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** Turns an object's location in view coordinates into the box its view takes. */
fun interface Transformation {
    /**
     * The augmenter places the view at the topLeft of the returned box.
     */
    fun transform(quadrilateral: Quadrilateral): Quadrilateral
}
