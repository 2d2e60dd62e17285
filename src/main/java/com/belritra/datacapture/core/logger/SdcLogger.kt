/*
 * Writes SDK events to the Android log at warning level, tagged SdcLogger, through the single
 * instance that get() returns.
 */
package com.belritra.datacapture.core.logger

import android.util.Log

/**
 * Logs the SDK's internal events.
 */
class SdcLogger private constructor() {

    @JvmName("onEvent\$belritra_capture_core")
    internal fun onEvent(event: CameraInfoProviderEvent) {
        Log.w(TAG, event.toString())
    }

    companion object {
        private const val TAG = "SdcLogger"
        private val instance = SdcLogger()

        fun get(): SdcLogger = instance
    }
}
