package com.belritra.datacapture.core.internal.sdk.ui.overlay

import android.view.View
import android.view.ViewGroup
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** Keeps one view on each tracked object, at the object's place in the host's view. */
interface TrackedObjectAugmenter<T> {

    /** The view the augmenter draws in, and the views it puts there. */
    interface Host<T> {
        /**
         * Parent of every view the augmenter shows; the views of objects no longer tracked are
         * removed from it.
         */
        val container: ViewGroup

        fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral): Quadrilateral

        /** The view to show for [trackedObject]: [existing] updated, or a new one when it is null. */
        fun bindView(trackedObject: T, existing: View?): View
    }

    fun interface Factory<T> {
        fun forHost(host: Host<T>): TrackedObjectAugmenter<T>
    }

    /** The objects tracked now: their views are placed, and the views of the others removed. */
    fun update(trackedObjects: Collection<T>)
}
