/*
 * Turns a JSON string into a radius or rectangular location selection, reading each nested
 * value-and-unit object with one helper; a missing key, a wrong value type or an unknown name
 * throws JSONException.
 */
package com.belritra.datacapture.core.area.serialization

import com.belritra.datacapture.core.area.LocationSelection
import com.belritra.datacapture.core.area.RadiusLocationSelection
import com.belritra.datacapture.core.area.RectangularLocationSelection
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads `{"type": "radius", "radius": {"value": 10, "unit": "dip"}}` or
 * `{"type": "rectangular", "width": {..}, "height": {..}}`; units are pixel, dip or fraction.
 */
class LocationSelectionDeserializer {
    @Throws(JSONException::class)
    fun locationSelectionFromJson(json: String): LocationSelection {
        val obj = JSONObject(json)
        // The type name is matched exactly, so "Radius" falls to the else branch and throws.
        return when (val type = obj.getString("type")) {
            "radius" -> RadiusLocationSelection(obj.getJSONObject("radius").toFloatWithUnit())
            "rectangular" -> RectangularLocationSelection(
                obj.getJSONObject("width").toFloatWithUnit(),
                obj.getJSONObject("height").toFloatWithUnit(),
            )
            else -> throw JSONException("$type is not a location selection type")
        }
    }

    private fun JSONObject.toFloatWithUnit(): FloatWithUnit {
        val unit = getString("unit")
        // Units match enum names ignoring case, so "dip" and "DIP" both give MeasureUnit.DIP; the
        // value is read as a double and narrowed to Float.
        return FloatWithUnit(
            getDouble("value").toFloat(),
            MeasureUnit.values().firstOrNull { it.name.equals(unit, ignoreCase = true) }
                ?: throw JSONException("$unit is not a measure unit"),
        )
    }
}
