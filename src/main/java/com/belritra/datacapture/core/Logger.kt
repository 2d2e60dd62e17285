/*
 * Writes SDK messages to logcat at warning level under one fixed tag.
 */
package com.belritra.datacapture.core

import android.util.Log

internal object Logger {
    private const val TAG = "BelritraCapture"

    fun log(message: String) {
        Log.w(TAG, message)
    }
}
