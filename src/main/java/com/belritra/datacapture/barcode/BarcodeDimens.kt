/*
 * Holds fixed dp sizes converted to pixels through pxFromDp, each computed once on first read by a
 * Kotlin lazy and then served from cache by its getter. Some sizes convert from a Float and
 * truncate to Int inside the lazy, others convert from an Int and truncate in the getter, so one
 * dp value can have two or three getters.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

object BarcodeDimens {

    private val dimen16Lazy = lazy { 16f.pxFromDp().toInt() }
    private val dimen24Lazy = lazy { 24f.pxFromDp() }

    private val dimen8Lazy = lazy { 8.pxFromDp() }
    /**
     * Left as Float, so the fractional part of the 15.6 dp result is not dropped.
     */
    private val dimen15Lazy = lazy { 15.6f.pxFromDp() }
    private val dimen8aLazy = lazy { 8f.pxFromDp().toInt() }

    private val dimen8bLazy = lazy { 8.pxFromDp() }
    private val dimen16aLazy = lazy { 16f.pxFromDp().toInt() }
    private val dimen64aLazy = lazy { 64f.pxFromDp().toInt() }

    private val dimen64Lazy = lazy { 64.pxFromDp() }
    private val dimen74Lazy = lazy { 74f.pxFromDp().toInt() }
    private val dimen192Lazy = lazy { 192.pxFromDp() }

    private val dimen220Lazy = lazy { 220f.pxFromDp().toInt() }
    private val dimen358Lazy = lazy { 358.pxFromDp() }

    /**
     * Same 8 dp as getDimen8Raw and getDimen8Plain but converted from a Float; all three drop any
     * fractional pixel part.
     */
    fun getDimen8(): Int {
        return dimen8aLazy.value
    }

    fun getDimen8Raw(): Int {
        return dimen8bLazy.value.toInt()
    }

    fun getDimen8Plain(): Int {
        return dimen8Lazy.value.toInt()
    }

    fun getDimen15(): Float {
        return dimen15Lazy.value
    }

    fun getDimen16(): Int {
        return dimen16aLazy.value
    }

    fun getDimen16Alt(): Int {
        return dimen16Lazy.value
    }

    fun getDimen24(): Float {
        return dimen24Lazy.value
    }

    fun getDimen64(): Int {
        return dimen64aLazy.value
    }

    fun getDimen64Plain(): Int {
        return dimen64Lazy.value.toInt()
    }

    fun getDimen74(): Int {
        return dimen74Lazy.value
    }

    fun getDimen192(): Int {
        return dimen192Lazy.value.toInt()
    }

    fun getDimen220(): Int {
        return dimen220Lazy.value
    }

    fun getDimen358(): Int {
        return dimen358Lazy.value.toInt()
    }
}
