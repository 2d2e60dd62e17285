package com.belritra.datacapture.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * With a reified T, a root view of another type throws ClassCastException; the view is not
 * attached, so the caller adds it.
 */
internal object ViewInflater {

    /**
     * Inflates [layoutRes] with the layout params of [parent] without attaching it.
     */
    inline fun <reified T : View> inflate(parent: ViewGroup, layoutRes: Int): T =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as T
}
