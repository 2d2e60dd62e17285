/*
 * Reads and writes a BoundingBox as a JSON object with "northEast" and "southWest" members, both
 * handled by the one shared Point adapter. Names not in the list are skipped. A missing member
 * leaves that corner null. A repeated member keeps its last value. Writing needs a non-null box
 * but hands corners that may be null to the Point adapter.
 */
package au.com.melmeren.model.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoundingBoxJsonAdapter(moshi: Moshi) : JsonAdapter<BoundingBox>() {
    private val options: JsonReader.Options = JsonReader.Options.of("northEast", "southWest")
    private val pointAdapter: JsonAdapter<Point> = moshi.adapter<Point>(Point::class.java, emptySet(), "northEast")

    override fun toString() = "GeneratedJsonAdapter(BoundingBox)"

    override fun fromJson(reader: JsonReader): BoundingBox {
        var northEast: Point? = null
        var southWest: Point? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 for any other name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> northEast = this.pointAdapter.fromJson(reader)
                1 -> southWest = this.pointAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Neither corner is checked, so an empty object gives a box with both corners null.
        return BoundingBox(northEast = northEast, southWest = southWest)
    }

    override fun toJson(writer: JsonWriter, value_: BoundingBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("northEast")
        this.pointAdapter.toJson(writer, value_.northEast)
        writer.name("southWest")
        this.pointAdapter.toJson(writer, value_.southWest)
        writer.endObject()
    }
}
