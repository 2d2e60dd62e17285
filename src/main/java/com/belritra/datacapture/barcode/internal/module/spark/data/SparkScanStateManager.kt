package com.belritra.datacapture.barcode.internal.module.spark.data

import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningMode
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode
import com.belritra.datacapture.core.source.TorchState

/** The view's choices (mode, hand, torch, feedback) and its timer lengths. */
internal class SparkScanStateManager {
    /**
     * Starts in default mode with single scanning. To change the behaviour, replace the mode,
     * because scanningBehavior only reads it.
     */
    var scanningMode: SparkScanScanningMode = SparkScanScanningMode.Default(SparkScanScanningBehavior.SINGLE)

    /** The behaviour is part of the mode, so it always follows [scanningMode]. */
    val scanningBehavior: SparkScanScanningBehavior
        get() = scanningMode.scanningBehavior

    /** Scanning pauses after this long without a scan. */
    val scanDelay = 5_000L

    /** A stop takes effect this long after scanning is switched off. */
    val deferDelay = 1_000L

    /**
     * This is the user's torch choice. The camera manager copies it only when frames start.
     */
    var torchState = TorchState.OFF
    var holdActive = false
    var audioFeedback = true
    var hapticFeedback = true
    var handMode = SparkScanViewHandMode.RIGHT

    /** No hold-to-scan press is in progress. */
    fun isIdle(): Boolean = !holdActive
}
