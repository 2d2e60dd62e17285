// Stand-in for the native SparkScan session (JNI): the barcodes the engine recognised in the
// latest frame.
package com.belritra.datacapture.barcode.spark.internal.module.capture

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps one frame's id and barcodes: startFrame replaces both, and clear drops only the barcodes.
 */
class NativeSparkScanSession {
    private var frameSeqId = 0L
    private val newlyRecognized = ArrayList<NativeBarcode>()

    fun startFrame(frameSeqId: Long, barcodes: List<NativeBarcode>) {
        this.frameSeqId = frameSeqId
        newlyRecognized.clear()
        newlyRecognized.addAll(barcodes)
    }

    fun getFrameSeqIdAndroid(): Long = frameSeqId

    fun getNewlyRecognizedBarcodes(): ArrayList<NativeBarcode> = ArrayList(newlyRecognized)

    fun clear() {
        newlyRecognized.clear()
    }

    fun toJson(): String = JSONObject()
        .put("newlyRecognizedBarcodes", JSONArray(newlyRecognized.map { it.toJson() }))
        .put("frameSequenceId", frameSeqId)
        .toString()
}
