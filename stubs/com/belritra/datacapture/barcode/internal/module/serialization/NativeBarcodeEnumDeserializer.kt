// Stand-in for the native engine's enum deserializer (JNI): maps checksum names of settings JSON.
package com.belritra.datacapture.barcode.internal.module.serialization

import com.belritra.datacapture.barcode.data.Checksum
import org.json.JSONException

object NativeBarcodeEnumDeserializer {
    private val checksumsByName = mapOf(
        "mod10" to Checksum.MOD10,
        "mod11" to Checksum.MOD11,
        "mod16" to Checksum.MOD16,
        "mod43" to Checksum.MOD43,
        "mod47" to Checksum.MOD47,
        "mod103" to Checksum.MOD103,
        "mod1010" to Checksum.MOD1010,
        "mod1110" to Checksum.MOD1110,
    )

    @JvmStatic
    fun checksumFromJsonString(name: String): Collection<Checksum> =
        listOf(checksumsByName[name] ?: throw JSONException("$name is not a valid checksum"))
}
