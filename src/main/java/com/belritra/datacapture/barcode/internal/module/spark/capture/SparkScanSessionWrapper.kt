package com.belritra.datacapture.barcode.internal.module.spark.capture

import com.belritra.datacapture.barcode.data.Barcode

/** One view of a SparkScan or selection session, for callbacks that take either. */
interface SparkScanSessionWrapper {
    /**
     * The frame that the newly recognised barcodes came from.
     */
    val frameSequenceId: Long
    val newlyRecognizedBarcodes: List<Barcode>

    fun toJson(): String
}
