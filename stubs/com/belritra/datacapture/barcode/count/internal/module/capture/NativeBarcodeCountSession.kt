// Stand-in for the native BarcodeCount session (JNI): the barcodes the engine tracks in the last
// frame and the ones it has counted so far, keyed by tracking id. NativeBarcodeCount fills it.
package com.belritra.datacapture.barcode.count.internal.module.capture

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode
import com.belritra.datacapture.barcode.internal.module.data.NativeTrackedBarcode
import org.json.JSONArray
import org.json.JSONObject

class NativeBarcodeCountSession {
    private val tracked = HashMap<Int, NativeTrackedBarcode>()
    private val recognized = LinkedHashMap<Int, NativeBarcode>()
    private var failed = false

    val trackedBarcodes: HashMap<Int, NativeTrackedBarcode>
        get() = HashMap(tracked)

    val recognizedBarcodes: Map<Int, NativeBarcode>
        get() = LinkedHashMap(recognized)

    var frameSeqIdAndroid: Long = -1L
        private set

    /** True when the last scanning phase found nothing in view to count. */
    fun hasScanningFailed(): Boolean = failed

    fun reset() {
        recognized.clear()
        failed = false
    }

    fun toJson(): String = JSONObject()
        .put("frameSequenceId", frameSeqIdAndroid)
        .put("trackedBarcodes", JSONArray(tracked.values.map { it.identifier }))
        .put("recognizedBarcodes", JSONArray(recognized.values.map { it.toJson() }))
        .toString()

    internal fun onFrame(trackedBarcodes: Collection<NativeTrackedBarcode>) {
        frameSeqIdAndroid++
        tracked.clear()
        trackedBarcodes.forEach { tracked[it.identifier] = it }
    }

    internal fun countTracked() {
        tracked.values.forEach { recognized[it.identifier] = it.barcode }
        failed = tracked.isEmpty()
    }
}
