/*
 * Models a line as an ordered, non-empty list of Point vertices, built on Polygonal with an empty
 * double array, and caches its first and last vertex as start and end. Both the constructor and
 * setGeoJSONCoordinates reject an empty list and refresh start, end and verticesSize, and these
 * are the only places those values are set. Equality and hash depend only on vertices. A parcel
 * holds the vertex count followed by each point, and createFromParcel reads them back in the same
 * order.
 */
package au.com.melmeren.model.geo

import android.os.Parcel
import android.os.Parcelable
import au.com.melmeren.process.geo.json.GeoJsonParser
import au.com.melmeren.process.geo.json.GeoJsonType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineString(
    override var vertices: MutableList<Point>
) : Polygonal(vertices, doubleArrayOf()), Parcelable {

    var start: Point
        private set

    var end: Point
        private set

    override val geometryType: String
        get() = GeometryType.LINE_STRING.typeName

    init {
        if (vertices.isEmpty()) {
            throw IllegalArgumentException("Linestring can't have 0 vertices")
        }

        this.verticesSize = vertices.size
        this.start = vertices[0]
        this.end = vertices[vertices.size - 1]
    }

    override fun getGeoJSONType(): GeoJsonType {
        return GeoJsonType.LineString
    }

    override fun getGeoJSONCoordinates(geoJSONAdapter: GeoJsonParser): MutableList<Any> {
        // Returns a new list holding the same Point objects, so changes to the returned list leave
        // vertices untouched.
        return ArrayList<Point>(this.vertices) as MutableList<Any>
    }

    override fun setGeoJSONCoordinates(geoJSONGeometryObject: List<Any>) {
        // Each entry must be a two-item coordinate pair, else IllegalArgumentException; an empty
        // list is rejected with IllegalArgumentException.
        val stringArray = geoJSONGeometryObject as List<List<Any>>
        val vertices = ArrayList<Point>()

        for (coordinate in stringArray) {
            if (coordinate.size != 2) {
                throw IllegalArgumentException("coordinates must contain exactly 2 items")
            } else {
                vertices.add(GeoJsonParser.parsePoint(coordinate))
            }
        }
        if (vertices.isEmpty()) {
            throw IllegalArgumentException("Linestring can't have 0 vertices")
        }
        // start, end and verticesSize are recalculated when vertices are replaced here.
        this.vertices = vertices
        this.verticesSize = vertices.size
        this.start = vertices[0]
        this.end = vertices[vertices.size - 1]
    }

    override fun toString(): String {
        return "LineString{vertices=" + this.vertices + "}"
    }

    /**
     * start and end are derived from vertices, so comparing vertices alone covers them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LineString) {
            return false
        } else if (this.vertices != other.vertices) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return this.vertices.hashCode()
    }

    /**
     * The count is written first so that createFromParcel knows how many Point records follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(vertices.size)
        for (item: Point in vertices) {
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineString> {
        override fun createFromParcel(parcel: Parcel): LineString {
            val size = parcel.readInt()
            var vertices = ArrayList<Point>(size)
            // A parcel count of 0 yields an empty list, which the init block rejects with
            // IllegalArgumentException.
            for (i in 0..size - 1) {
                vertices.add(Point.CREATOR.createFromParcel(parcel))
            }
            return LineString(vertices)
        }

        override fun newArray(size: Int): Array<LineString?> {
            return arrayOfNulls(size)
        }
    }
}
