/*
 * Adapts a selection session to the SparkScan session interface, exposing its newly selected
 * barcodes as newly recognized barcodes.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.spark.capture.SparkScanSessionWrapper
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelectionSession
import org.json.JSONObject

class BarcodeSelectionSessionWrapper(private val session: BarcodeSelectionSession) : SparkScanSessionWrapper {

    override val frameSequenceId
        get() = session.frameSequenceId

    override val newlyRecognizedBarcodes: List<Barcode>
        get() = session.newlySelectedBarcodes

    /**
     * Re-serializes the session JSON under this wrapper's key names: the newlySelectedBarcodes
     * array is renamed newlyRecognizedBarcodes, frameSequenceId is copied, and all other fields
     * are dropped; if either key is missing, getJSONArray or getLong throws JSONException.
     */
    override fun toJson() = with(JSONObject(session.toJson())) {
        JSONObject()
            .put("newlyRecognizedBarcodes", getJSONArray("newlySelectedBarcodes"))
            .put("frameSequenceId", getLong("frameSequenceId"))
            .toString()
    }
}
