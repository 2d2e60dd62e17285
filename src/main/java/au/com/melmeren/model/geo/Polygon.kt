/*
 * Holds a polygon as a mutable list of Point vertices, optionally built from flat
 * latitude/longitude pairs, and passes both to Polygonal. JSON carries only the vertices, but the
 * pairs still count in equality and hashing.
 */
package au.com.melmeren.model.geo

import android.os.Parcelable
import au.com.melmeren.process.geo.json.GeoJsonType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Class to represent a Polygon.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Polygon @JvmOverloads constructor(
        override var vertices : MutableList<Point> = ArrayList<Point>(),
        @Json(ignore = true)
        var latLongPairs : DoubleArray = DoubleArray(0) ):

        Polygonal(vertices,latLongPairs),

        Serializable,

        Parcelable

{
        // Tells GeoJSON handling to treat this shape as a Polygon.
        override fun getGeoJSONType(): GeoJsonType = GeoJsonType.Polygon

        override fun toString(): String {
                return "Polygon{" +
                        "vertices=$vertices" +
                        '}'
        }

        override val geometryType: String
                get() = GeometryType.POLYGON.typeName

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                // The exact class test above keeps a Polygon from equalling another Polygonal
                // subclass with the same points, and Polygonal then compares the vertices.
                if (!super.equals(other)) return false

                other as Polygon

                if (vertices != other.vertices) return false
                if (!latLongPairs.contentEquals(other.latLongPairs)) return false

                return true
        }

        override fun hashCode(): Int {
                var result = super.hashCode()
                result = 31 * result + vertices.hashCode()
                // contentHashCode keeps the hash consistent with contentEquals in equals, since an
                // array's own hashCode depends on identity.
                result = 31 * result + latLongPairs.contentHashCode()
                return result
        }
}
