package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.spark.capture.SparkScanSessionWrapper
import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanSessionInternal
import org.json.JSONObject

class WrappedSparkScanSession(
    private val wrappedSession: SparkScanSessionInternal
) : SparkScanSessionWrapper {

    override val frameSequenceId: Long
        get() = wrappedSession.frameSequenceId()

    override val newlyRecognizedBarcodes: List<Barcode>
        get() = wrappedSession.newlyRecognizedBarcodes()

    /**
     * Re-serializes only the barcodes array and sequence id from the session JSON. getJSONArray
     * and getLong throw JSONException if either key is missing or mistyped.
     */
    override fun toJson(): String {
        val sessionJson = JSONObject(wrappedSession.jsonString())

        return JSONObject()
            .put("newlyRecognizedBarcodes", sessionJson.getJSONArray("newlyRecognizedBarcodes"))
            .put("frameSequenceId", sessionJson.getLong("frameSequenceId"))
            .toString()
    }
}
