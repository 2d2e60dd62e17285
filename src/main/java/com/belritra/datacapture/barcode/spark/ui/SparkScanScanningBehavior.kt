package com.belritra.datacapture.barcode.spark.ui

/** SINGLE stops after one scan; CONTINUOUS keeps scanning until the scan delay runs out. */
enum class SparkScanScanningBehavior {
    /**
     * Carried by both scanning modes and part of their equality.
     */
    SINGLE,
    CONTINUOUS,
}
