/*
 * Receives SparkScan callbacks; only onBarcodeScanned must be implemented, the other three default
 * to doing nothing, and frame data may be null.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.core.data.FrameData

interface SparkScanListener {
    fun onBarcodeScanned(sparkScan: SparkScan, session: SparkScanSession, data: FrameData?)

    fun onSessionUpdated(sparkScan: SparkScan, session: SparkScanSession, data: FrameData?) {}

    fun onObservationStarted(sparkScan: SparkScan) {}

    fun onObservationStopped(sparkScan: SparkScan) {}
}
