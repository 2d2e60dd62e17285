/*
 * Keeps settings in two places: symbology choices and the duplicate filter go through
 * SparkScanSettingsWrapper, while location selection, single-barcode auto detection and named
 * properties are plain fields here. Getters of the first group read back through the wrapper on
 * each call; the second group is only stored on this object.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.SparkScanSettingsWrapper
import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSettings
import com.belritra.datacapture.core.area.LocationSelection
import com.belritra.datacapture.core.time.TimeInterval

/** What SparkScan recognises: symbologies, duplicate filter, location selection, properties. */
class SparkScanSettings {
    /**
     * Internal so other classes in the module can reach the wrapped native settings; one is
     * created for each settings object.
     */
    internal val wrapper = SparkScanSettingsWrapper(NativeSparkScanSettings())
    private var locationSelection: LocationSelection? = null
    private var singleBarcodeAutoDetection = false
    /**
     * Values are kept by name: setting a name again replaces its value, and an unknown name reads
     * as null.
     */
    private val properties = HashMap<String, Any>()

    fun getSymbologySettings(symbology: Symbology): SymbologySettings = wrapper.getSymbologySettings(symbology)

    fun enableSymbologies(symbologies: Set<Symbology>) = wrapper.enableSymbologies(symbologies)

    fun enableSymbology(symbology: Symbology, enabled: Boolean) = wrapper.setSymbologyEnabled(symbology, enabled)

    fun getEnabledSymbologies(): Set<Symbology> = wrapper.getEnabledSymbologies()

    /**
     * Rebuilt from the stored millisecond count on every read.
     */
    fun getCodeDuplicateFilter(): TimeInterval =
        TimeInterval.millis(wrapper.getNativeSettings().codeDuplicateFilterMillis)

    fun setCodeDuplicateFilter(filter: TimeInterval) {
        // Only the millisecond count is kept, so the interval is stored as whole milliseconds.
        wrapper.getNativeSettings().codeDuplicateFilterMillis = filter.asMillis()
    }

    fun getLocationSelection(): LocationSelection? = locationSelection

    fun setLocationSelection(locationSelection: LocationSelection?) {
        this.locationSelection = locationSelection
    }

    fun isSingleBarcodeAutoDetection(): Boolean = singleBarcodeAutoDetection

    fun setSingleBarcodeAutoDetection(enabled: Boolean) {
        singleBarcodeAutoDetection = enabled
    }

    fun getProperty(name: String): Any? = properties[name]

    fun setProperty(name: String, value: Any) {
        properties[name] = value
    }
}
