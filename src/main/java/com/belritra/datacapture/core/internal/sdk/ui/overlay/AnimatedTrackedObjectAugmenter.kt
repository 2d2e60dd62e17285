/*
 * Keeps one view per tracked object in the host's container, keyed by tracking id; each update
 * binds, places and prunes views so the container matches the objects passed in.
 */
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import android.view.View
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/**
 * Centres each object's view on the object's location: a new view is put there, a view already
 * shown slides there.
 */
abstract class AnimatedTrackedObjectAugmenter<T>(
    protected val host: TrackedObjectAugmenter.Host<T>
) : TrackedObjectAugmenter<T> {
    private val views = HashMap<String, View>()

    protected abstract fun T.getTrackingId(): String

    protected abstract fun T.getViewLocation(transformation: Transformation): Quadrilateral

    override fun update(trackedObjects: Collection<T>) {
        val current = HashSet<String>()
        for (trackedObject in trackedObjects) {
            val id = trackedObject.getTrackingId()
            current += id
            val existing = views[id]
            val view = host.bindView(trackedObject, existing)
            // Compared by reference: when the host returns the existing view it stays; any other
            // view replaces it in both the container and the map.
            if (view !== existing) {
                existing?.let(host.container::removeView)
                host.container.addView(view)
                views[id] = view
            }
            val box = trackedObject.getViewLocation(centredBox(view))
            // Only a reused view animates its move over 100 ms; a new view is placed at once, so
            // it never slides in from its default position.
            if (view === existing) {
                view.animate().x(box.topLeft.x).y(box.topLeft.y).setDuration(ANIMATION_MILLIS).start()
            } else {
                view.x = box.topLeft.x
                view.y = box.topLeft.y
            }
        }
        // Ids missing from this update lose their views; filter copies the keys first, so removing
        // from the map here does not disturb the iteration.
        views.keys.filter { it !in current }.forEach { host.container.removeView(views.remove(it)) }
    }

    /** The view's own size, centred on the middle of the location. */
    private fun centredBox(view: View) = Transformation { quad ->
        val centreX = (quad.topLeft.x + quad.topRight.x + quad.bottomRight.x + quad.bottomLeft.x) / 4
        val centreY = (quad.topLeft.y + quad.topRight.y + quad.bottomRight.y + quad.bottomLeft.y) / 4
        // For example, a location centred at (100, 60) and a view 40 wide and 20 high give left 80
        // and top 50.
        val left = centreX - view.layoutParams.width / 2f
        val top = centreY - view.layoutParams.height / 2f
        val right = left + view.layoutParams.width
        val bottom = top + view.layoutParams.height
        Quadrilateral(Point(left, top), Point(right, top), Point(right, bottom), Point(left, bottom))
    }

    private companion object {
        const val ANIMATION_MILLIS = 100L
    }
}
