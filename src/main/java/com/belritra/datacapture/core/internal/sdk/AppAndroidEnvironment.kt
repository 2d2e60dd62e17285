package com.belritra.datacapture.core.internal.sdk

import android.content.Context

/**
 * The application context the SDK works in; set from the context that the app creates its scan view
 * with (SparkScanView, BarcodeCountView).
 */
object AppAndroidEnvironment {
    /**
     * Reading this before init throws UninitializedPropertyAccessException; a later init replaces
     * it.
     */
    lateinit var applicationContext: Context
        private set

    fun init(context: Context) {
        applicationContext = context.applicationContext
    }
}
