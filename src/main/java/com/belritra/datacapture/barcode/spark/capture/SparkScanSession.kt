/*
 * Adapts SparkScanSessionWrapper2 to SparkScanSessionInternal by passing each call straight
 * through, so every value is whatever the wrapper returns at call time rather than a stored copy.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.SparkScanSessionWrapper2
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanSessionInternal

/** The barcodes SparkScan recognised in the latest frame. */
class SparkScanSession internal constructor(private val wrapper: SparkScanSessionWrapper2) : SparkScanSessionInternal {
    override fun frameSequenceId(): Long = wrapper.getFrameSeqId()

    override fun newlyRecognizedBarcodes(): List<Barcode> = wrapper.getNewlyRecognizedBarcodes()

    override fun jsonString(): String = wrapper.toJson()
}
