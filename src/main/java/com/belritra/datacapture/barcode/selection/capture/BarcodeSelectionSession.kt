/*
 * Serialises the frame id and the barcodes into one JSON string; each barcode adds what its native
 * toJson returns, in list order.
 */
package com.belritra.datacapture.barcode.selection.capture

import com.belritra.datacapture.barcode.data.Barcode
import org.json.JSONArray
import org.json.JSONObject

/** The barcodes selected in one frame. */
class BarcodeSelectionSession internal constructor(
    val frameSequenceId: Long,
    val newlySelectedBarcodes: List<Barcode>,
) {
    fun toJson(): String = JSONObject()
        .put("newlySelectedBarcodes", JSONArray(newlySelectedBarcodes.map { it._impl().toJson() }))
        .put("frameSequenceId", frameSequenceId)
        .toString()
}
