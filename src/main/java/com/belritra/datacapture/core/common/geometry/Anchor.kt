package com.belritra.datacapture.core.common.geometry

/**
 * One of the nine points of a box (corners, edge centres and the centre) that a view is placed at.
 */
enum class Anchor {
    /**
     * toGravity maps every entry to a gravity, so a new entry needs a branch there.
     */
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
}
