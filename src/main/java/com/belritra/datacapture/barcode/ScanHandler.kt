/*
 * A Handler on the main looper that turns message codes into SparkScanViewController calls, so
 * timers set with scheduleMessage fire on the main thread. The error and success codes expect the
 * message's obj to carry the matching feedback object.
 */
package com.belritra.datacapture.barcode

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belritra.datacapture.barcode.spark.feedback.SparkScanViewFeedback

/** Runs the controller's timers and deferred work on the main thread, by message code. */
internal class ScanHandler(private val controller: SparkScanViewController) : Handler(Looper.getMainLooper()) {

    /** A negative delay leaves the timer unset. */
    fun scheduleMessage(delayMs: Long, what: Int) {
        // A delay of 0 still posts the message, which then runs after work already queued; only a
        // negative delay skips it.
        if (delayMs >= 0) sendEmptyMessageDelayed(what, delayMs)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            PAUSE -> controller.enterPausedState()
            STOP, STOP_AFTER_INACTIVITY -> controller.resetScanning()
            RESUME_AFTER_ERROR -> controller.startScanning()
            // The cast throws unless the message's obj is a SparkScanViewFeedback.Error.
            SHOW_ERROR -> controller.showErrorFeedback(msg.obj as SparkScanViewFeedback.Error)
            RESTART_AFTER_SCAN -> controller.restartScanning()
            SHOW_SUCCESS -> controller.showSuccessFeedback(msg.obj as SparkScanViewFeedback.Success)
            STOP_PREVIEW_ANIMATION -> controller.stopMiniPreviewAnimation()
        }
    }

    private companion object {
        const val PAUSE = 1
        const val STOP = 2
        const val STOP_AFTER_INACTIVITY = 3
        const val RESUME_AFTER_ERROR = 4
        const val SHOW_ERROR = 5
        const val RESTART_AFTER_SCAN = 6
        const val SHOW_SUCCESS = 7
        const val STOP_PREVIEW_ANIMATION = 8
    }
}
