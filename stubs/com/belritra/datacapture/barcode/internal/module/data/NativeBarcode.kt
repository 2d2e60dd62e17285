// Stand-in for the native engine's barcode record (JNI): what the engine decoded from a frame.
package com.belritra.datacapture.barcode.internal.module.data

import com.belritra.datacapture.barcode.data.Symbology
import org.json.JSONObject

class NativeBarcode(val symbology: Symbology, val data: String?) {

    fun toJson(): JSONObject = JSONObject().put("symbology", symbology.name).put("data", data)

    /** The engine counts two reads of one code as the same barcode. */
    override fun equals(other: Any?) =
        other is NativeBarcode && other.symbology == symbology && other.data == data

    override fun hashCode() = symbology.hashCode() * 31 + (data?.hashCode() ?: 0)
}
