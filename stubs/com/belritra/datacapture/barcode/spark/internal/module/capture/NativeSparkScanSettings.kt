// Stand-in for the native SparkScan settings (JNI): the symbology settings and the duplicate
// filter that the engine stand-in (NativeSparkScan) reads while recognising.
package com.belritra.datacapture.barcode.spark.internal.module.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.data.NativeSymbologySettings

class NativeSparkScanSettings {
    private val symbologySettings = HashMap<Symbology, NativeSymbologySettings>()

    /** Milliseconds within which a second read of one code is not reported again; 0 reports every read. */
    var codeDuplicateFilterMillis = 0L

    fun getSymbologySettings(symbology: Symbology): NativeSymbologySettings =
        symbologySettings.getOrPut(symbology) { NativeSymbologySettings(symbology) }

    fun enableSymbologies(symbologies: HashSet<Symbology>) {
        symbologies.forEach { setSymbologyEnabled(it, true) }
    }

    fun getEnabledSymbologies(): HashSet<Symbology> =
        symbologySettings.values.filter { it.enabled }.mapTo(HashSet()) { it.symbology }

    fun setSymbologyEnabled(symbology: Symbology, enabled: Boolean) {
        getSymbologySettings(symbology).enabled = enabled
    }
}
