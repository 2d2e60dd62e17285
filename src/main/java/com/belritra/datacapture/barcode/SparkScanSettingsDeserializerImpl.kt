/*
 * Applies a JSON description to an existing SparkScanSettings and changes only the keys that are
 * present, so absent keys keep their current values. The keys are handled one by one in a fixed
 * order: duplicate filter, location selection, auto detection, free-form properties, then
 * symbologies. Location selection and symbologies are handed to the injected deserializers as JSON
 * strings.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.spark.serialization.SparkScanSettingsDeserializer
import com.belritra.datacapture.barcode.spark.capture.SparkScanSettings
import com.belritra.datacapture.core.area.serialization.LocationSelectionDeserializer
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.time.TimeInterval
import org.json.JSONObject

class SparkScanSettingsDeserializerImpl(
    private val locationSelectionDeserializer: LocationSelectionDeserializer,
    private val symbologiesDeserializer: SymbologySettingsJsonDecoder
) : SparkScanSettingsDeserializer {

    /**
     * The default setup uses a new LocationSelectionDeserializer and a SymbologyJsonParser.
     */
    constructor() : this(LocationSelectionDeserializer(), SymbologyJsonParser())

    override fun deserialize(settings: SparkScanSettings, json: JsonValue) {
        if (json.contains("codeDuplicateFilter")) {
            // The value is read as an Int count of milliseconds, so 500 becomes
            // TimeInterval.millis(500L). requireByKey is called only after contains has found the
            // key.
            settings.setCodeDuplicateFilter(TimeInterval.millis(json.requireByKeyAsInt("codeDuplicateFilter").toLong()))
        }
        if (json.contains("locationSelection")) {
            val locationSelectionJsonString = json.requireByKeyAsObject("locationSelection").jsonString()
            val locationSelection = locationSelectionDeserializer.locationSelectionFromJson(locationSelectionJsonString)
            settings.setLocationSelection(locationSelection)
        }
        if (json.contains("singleBarcodeAutoDetection")) {
            settings.setSingleBarcodeAutoDetection(json.requireByKeyAsBoolean("singleBarcodeAutoDetection"))
        }
        if (json.contains("properties")) {
            // The properties object is parsed again with org.json so that each key and its raw
            // value, such as a number, string, boolean or nested JSONObject, goes to setProperty
            // as is.
            val obj = JSONObject(json.requireByKeyAsObject("properties").jsonString())
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = obj[key]
                settings.setProperty(key, value)
            }
        }
        if (json.contains("symbologies")) {
            // A getter reference is passed instead of settings, so the decoder reaches each
            // symbology's settings through getSymbologySettings.
            symbologiesDeserializer.applySettingsFromJson(settings::getSymbologySettings, json.requireByKey("symbologies").jsonString());
        }
    }
}
