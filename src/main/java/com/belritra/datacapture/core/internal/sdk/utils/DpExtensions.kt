package com.belritra.datacapture.core.internal.sdk.utils

import android.content.res.Resources

// Kept apart from pxFromDp(Int): both compile to the same JVM signature within one file.
fun Int.pxFromDp(): Int = pxFromDp(this)

/**
 * Keeps the fraction; the Int form truncates, for example 2.25 px to 2.
 */
fun Float.pxFromDp(): Float = this * Resources.getSystem().displayMetrics.density
