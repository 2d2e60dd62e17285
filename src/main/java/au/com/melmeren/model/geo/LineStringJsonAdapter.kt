/*
 * Reads and writes LineString as a JSON object whose only recognised key is vertices, passing the
 * list of points to Moshi's adapter for List<Point>; other keys are skipped.
 */
package au.com.melmeren.model.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LineStringJsonAdapter(moshi: Moshi) : JsonAdapter<LineString>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vertices")
    private val listOfPointAdapter: JsonAdapter<List<Point>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, Point::class.java), kotlin.collections.emptySet(), "vertices")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LineString").append(')')
    }

    override fun fromJson(reader: JsonReader): LineString {
        var vertices: List<Point>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for vertices throws at once rather than being treated as absent.
                0 -> vertices = listOfPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vertices", "vertices", reader)
            }
        }
        reader.endObject()

        if (vertices != null) {
            // Copies into a mutable list. An empty array passes this check, but the LineString
            // init block then throws IllegalArgumentException.
            return LineString(vertices.toMutableList())
        }

        // Reached only when the vertices key never appeared.
        throw Util.missingProperty("vertices", "vertices", reader)
    }

    override fun toJson(writer: JsonWriter, value_: LineString?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("vertices")
        listOfPointAdapter.toJson(writer, value_.vertices)
        writer.endObject()
    }
}
