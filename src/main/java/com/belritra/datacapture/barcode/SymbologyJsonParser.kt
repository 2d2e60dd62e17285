/*
 * Applies symbology settings from a JSON string to settings objects obtained from the given
 * factory. An object maps each symbology name to its settings, and only the keys present change
 * anything. An array is a list of names to enable. Names resolve through SymbologyNames, and an
 * unknown name or any other top-level value throws JSONException.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Checksum
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.serialization.NativeBarcodeEnumDeserializer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.util.EnumSet

internal class SymbologyJsonParser : SymbologySettingsJsonDecoder {
    @Throws(JSONException::class)
    override fun applySettingsFromJson(
        factory: (Symbology) -> SymbologySettings,
        json: String
    ) {
        val value = JSONTokener(json).nextValue()
        if (value is JSONObject) {
            val keys = value.keys()
            while (keys.hasNext()) {
                val symbologyName = keys.next()
                // getJSONObject throws if the value for a name is not an object, so every entry
                // must be a settings object.
                val settingsJson = value.getJSONObject(symbologyName)
                val symbology = SymbologyNames.fromName(symbologyName)
                    ?: throw JSONException("$symbologyName is not a valid symbology identifier")
                // Aliases such as upca and ean13 resolve to the same symbology, so both entries
                // pass through the factory for it one after another.
                val settings = factory(symbology)
                if (settingsJson.has("enabled")) {
                    settings.setEnabled(
                        settingsJson.getBoolean(
                            "enabled"
                        )
                    )
                }
                if (settingsJson.has("colorInvertedEnabled")) {
                    settings.setColorInvertedEnabled(
                        settingsJson.getBoolean(
                            "colorInvertedEnabled"
                        )
                    )
                }
                if (settingsJson.has("activeSymbolCounts")) {
                    val jSymbolsCount =
                        settingsJson.getJSONArray("activeSymbolCounts")
                    val symbolsCount = linkedSetOf<Short>()
                    for (i in 0 until jSymbolsCount.length()) {
                        // toShort keeps the low 16 bits, so 70000 becomes 4464, and the linked set
                        // drops repeats while keeping first-seen order.
                        symbolsCount.add(jSymbolsCount.getInt(i).toShort())
                    }
                    settings.setActiveSymbolCounts(symbolsCount)
                }
                if (settingsJson.has("checksums")) {
                    val jChecksums =
                        settingsJson.getJSONArray("checksums")
                    val checksums = linkedSetOf<Checksum>()
                    for (i in 0 until jChecksums.length()) {
                        // addAll merges whatever collection the deserializer returns for each
                        // string, dropping duplicates.
                        checksums.addAll(
                            NativeBarcodeEnumDeserializer.checksumFromJsonString(jChecksums.getString(i))
                        )
                    }
                    // EnumSet.copyOf throws on an empty plain collection, so an empty list leaves
                    // the existing checksums untouched.
                    checksums.takeIf { it.isNotEmpty() }
                        ?.let { settings.setChecksums(EnumSet.copyOf(it)) }
                }
                if (settingsJson.has("extensions")) {
                    val extensions =
                        settingsJson.getJSONArray("extensions")
                    for (i in 0 until extensions.length()) {
                        val extension = extensions.getString(i)
                        // Listed extensions are only switched on, and extensions not listed keep
                        // their current state.
                        settings.setExtensionEnabled(extension, true)
                    }
                }
            }
        } else if (value is JSONArray) {
            for (i in 0 until value.length()) {
                val symbologyName = value.getString(i)
                val symbology = SymbologyNames.fromName(symbologyName)
                    ?: throw JSONException("$symbologyName is not a valid symbology identifier")
                // In array form only enabling is possible, and every other setting stays as it is.
                factory(symbology).setEnabled(true)
            }
        } else {
            throw JSONException("Cannot parse symbologies from $json")
        }
    }
}
