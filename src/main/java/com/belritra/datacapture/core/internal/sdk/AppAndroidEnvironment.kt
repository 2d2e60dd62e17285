package com.belritra.datacapture.core.internal.sdk

import android.content.Context

/**
 * The application context the SDK works in; set once when the app creates the capture context.
 */
object AppAndroidEnvironment {
    lateinit var applicationContext: Context
        private set

    fun init(context: Context) {
        applicationContext = context.applicationContext
    }
}
