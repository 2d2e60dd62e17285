package com.belritra.datacapture.barcode.spark.feedback

import android.graphics.Color
import com.belritra.datacapture.core.time.TimeInterval

/** The feedback the view gives for a scan. */
sealed class SparkScanViewFeedback {
    /**
     * Colours are ARGB ints as in android.graphics.Color; success defaults to white.
     */
    class Success @JvmOverloads constructor(val visualFeedbackColor: Int = Color.WHITE) : SparkScanViewFeedback()

    /** Shows [message] and stops capturing for [resumeCapturingDelay]. */
    class Error @JvmOverloads constructor(
        val message: String,
        val resumeCapturingDelay: TimeInterval,
        val visualFeedbackColor: Int = Color.RED,
    ) : SparkScanViewFeedback()
}
