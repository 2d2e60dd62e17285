/*
 * Feeds JSON strings to the SparkScan settings deserializer and reads the results back through the
 * settings getters. The object form is checked first, with the duplicate filter, location
 * selection, extra properties and per-symbology options. Next comes the array form, which enables
 * symbologies named by alias. Last, an unknown symbology name is shown to fail with a
 * JSONException.
 */
package com.belritra.datacapture.barcode.spark

import com.belritra.datacapture.barcode.SparkScanSettingsDeserializerImpl
import com.belritra.datacapture.barcode.data.Checksum
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.spark.capture.SparkScanSettings
import com.belritra.datacapture.core.area.RadiusLocationSelection
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.time.TimeInterval
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.EnumSet

class SparkScanSettingsJsonTest {
    /**
     * Fills a newly built default settings object and returns it.
     */
    private fun deserialize(json: String) =
        SparkScanSettings().also { SparkScanSettingsDeserializerImpl().deserialize(it, JsonValue(json)) }

    @Test
    fun objectFormWithFilterLocationAndProperties() {
        val settings = deserialize(
            """{"codeDuplicateFilter": 500, "singleBarcodeAutoDetection": true, "properties": {"beep": 3},
               "locationSelection": {"type": "radius", "radius": {"value": 0.5, "unit": "fraction"}},
               "symbologies": {"qr": {"enabled": true, "colorInvertedEnabled": true, "activeSymbolCounts": [7, 8],
                                      "checksums": ["mod10", "mod1110"], "extensions": ["full_ascii"]},
                               "code39": {"enabled": false}}}"""
        )
        // The number 500 is read as milliseconds.
        assertEquals(TimeInterval.millis(500), settings.getCodeDuplicateFilter())
        assertTrue(settings.isSingleBarcodeAutoDetection())
        assertEquals(3, settings.getProperty("beep"))
        // The unit name "fraction" maps to MeasureUnit.FRACTION, and the value is kept as 0.5.
        assertEquals(FloatWithUnit(0.5f, MeasureUnit.FRACTION), (settings.getLocationSelection() as RadiusLocationSelection).radius)
        // Only QR is in the enabled set, because code39 is listed with enabled false.
        assertEquals(setOf(Symbology.QR), settings.getEnabledSymbologies())
        val qr = settings.getSymbologySettings(Symbology.QR)
        assertTrue(qr.isColorInvertedEnabled())
        // The JSON integers are compared against a set of Short values.
        assertEquals(setOf<Short>(7, 8), qr.getActiveSymbolCounts())
        assertEquals(EnumSet.of(Checksum.MOD10, Checksum.MOD1110), qr.getChecksums())
        assertTrue(qr.isExtensionEnabled("full_ascii"))
        assertFalse(settings.getSymbologySettings(Symbology.CODE39).isEnabled())
    }

    @Test
    fun arrayFormEnablesTheNamedSymbologiesUnderTheirAliases() {
        val settings = deserialize("""{"symbologies": ["upca", "ITF", "dotcode"]}""")
        // "upca" maps to EAN13_UPCA and the upper-case "ITF" to the interleaved two-of-five
        // symbology.
        assertEquals(setOf(Symbology.EAN13_UPCA, Symbology.INTERLEAVED_TWO_OF_FIVE, Symbology.DOT_CODE), settings.getEnabledSymbologies())
    }

    @Test(expected = JSONException::class)
    fun unknownSymbologyIsRejected() {
        // One unknown name fails the whole deserialization, even though "qr" is valid.
        deserialize("""{"symbologies": ["qr", "code999"]}""")
    }
}
