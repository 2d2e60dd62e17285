package com.belritra.datacapture.barcode.spark.ui

/**
 * Handed to the scan button, its touch listener and the controller when the view is built.
 */
class SparkScanViewSettings {
    /** A long press on the scan button scans while it is held. */
    var holdToScanEnabled = true

    /** The scan button may be dragged over the mini preview too. */
    var ignoreDragLimits = false
}
