package com.belritra.datacapture.core.internal.sdk.utils

import android.content.res.Resources

/**
 * Converts [dp] to pixels with the display density of the system resources.
 */
fun pxFromDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
