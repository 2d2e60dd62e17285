/*
 * Reads a JSON value into the given SparkScanSettings; nothing is returned, so any result lands on
 * that object.
 */
package com.belritra.datacapture.barcode.internal.module.spark.serialization

import com.belritra.datacapture.barcode.spark.capture.SparkScanSettings
import com.belritra.datacapture.core.json.JsonValue

interface SparkScanSettingsDeserializer {
    fun deserialize(settings: SparkScanSettings, json: JsonValue)
}
