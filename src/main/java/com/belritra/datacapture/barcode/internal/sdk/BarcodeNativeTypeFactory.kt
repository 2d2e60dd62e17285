/*
 * Converts engine-side collections into public barcode types, one wrapper per element; each method
 * returns a new collection rather than the input.
 */
package com.belritra.datacapture.barcode.internal.sdk

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode
import com.belritra.datacapture.barcode.internal.module.data.NativeSymbologySettings
import com.belritra.datacapture.barcode.internal.module.data.NativeTrackedBarcode
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode

/** Wraps the engine's records in the public barcode types. */
object BarcodeNativeTypeFactory {
    /**
     * mapValues keeps every key, so a TrackedBarcode sits under the same id as its native record.
     */
    fun convert(trackedBarcodes: HashMap<Int, NativeTrackedBarcode>): Map<Int, TrackedBarcode> =
        trackedBarcodes.mapValues { TrackedBarcode(it.value) }

    fun convert(settings: NativeSymbologySettings): SymbologySettings = SymbologySettings(settings)

    fun convertNativeBarcodeList(barcodes: ArrayList<NativeBarcode>): List<Barcode> = barcodes.map(::Barcode)

    /**
     * Copies into a new HashSet, so later adds or removes on either set leave the other unchanged.
     */
    fun convertSymbologySetToHashSet(symbologies: Set<Symbology>): HashSet<Symbology> = HashSet(symbologies)
}
