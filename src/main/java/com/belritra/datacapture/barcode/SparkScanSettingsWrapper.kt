/*
 * Wraps a NativeSparkScanSettings for symbology setup. It reads per-symbology settings, enables
 * symbologies as a set or one at a time, and reports which ones are enabled. All reads and writes
 * go to the same native object, so changes made here are visible to anyone holding the result of
 * getNativeSettings.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSettings
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

class SparkScanSettingsWrapper constructor(
    private val _NativeSparkScanSettings: NativeSparkScanSettings,
    proxyCache: ProxyCache
) {

    constructor(settings: NativeSparkScanSettings) : this(settings, getGlobalProxyCache())

    /**
     * Converts the native per-symbology settings into a SymbologySettings through
     * BarcodeNativeTypeFactory.
     */
    fun getSymbologySettings(symbology: Symbology): SymbologySettings {
        return BarcodeNativeTypeFactory.convert(
            this._NativeSparkScanSettings.getSymbologySettings(symbology)
        )
    }

    fun enableSymbologies(symbologies: Set<Symbology>) {
        // The Set is converted to a HashSet before the native call.
        this._NativeSparkScanSettings.enableSymbologies(BarcodeNativeTypeFactory.convertSymbologySetToHashSet(symbologies))
    }

    fun getEnabledSymbologies(): HashSet<Symbology> {
        return this._NativeSparkScanSettings.getEnabledSymbologies()
    }

    fun setSymbologyEnabled(symbology: Symbology, enabled: Boolean) {
        this._NativeSparkScanSettings.setSymbologyEnabled(symbology, enabled)
    }

    /**
     * Returns the wrapped instance itself, so changes made to it affect this wrapper too.
     */
    fun getNativeSettings() : NativeSparkScanSettings {
        return this._NativeSparkScanSettings
    }

}
