/*
 * A mutable rectangle held as two optional corner points, northeast and southwest, from which the
 * other two corners, the four vertices and the four edge values are derived. The edge properties
 * read and write straight through to the corner Points. Both corners must therefore be set before
 * edges, vertices, enumeration or clone are used, or a NullPointerException is thrown. JSON holds
 * just the two corners. A Parcel holds a presence flag before each corner. GeoJSON coordinates are
 * read back by taking the second and fourth ring positions as the corners.
 */
package au.com.melmeren.model.geo

import android.os.Parcel
import android.os.Parcelable
import au.com.melmeren.lang.ValueHolder
import au.com.melmeren.model.geo.json.IGeoJSONGeometry
import au.com.melmeren.process.geo.json.GeoJsonParser
import au.com.melmeren.process.geo.json.GeoJsonType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoundingBox(

    /**
     * NE corner of the bounding box
     */
    var northEast: Point?,

    /**
     * SW corner of the bounding box
     */
    var southWest: Point?

) : Geometry, Cloneable, IGeoJSONGeometry, Parcelable {

    /**
     * With no arguments all four edges are 0.0, giving two Points at (0, 0). The arguments map as
     * north and east to the northeast Point, and south and west to the southwest Point.
     */
    @JvmOverloads
    constructor(
        north: Double = 0.0,
        east: Double = 0.0,
        south: Double = 0.0,
        west: Double = 0.0
    ) : this (Point(north, east), Point(south, west))

    /**
     * Built anew on each read, so changing the returned Point does not change the box.
     */
    val northWest: Point
        get() = Point(northEast!!.latitude, southWest!!.longitude)

    val southEast: Point
        get() = Point(southWest!!.latitude, northEast!!.longitude)

    /**
     * Setting an edge changes the corner Point in place, so any other holder of that same Point
     * instance sees the new value too.
     */
    @Json(ignore = true)
    var east: Double
        get() = northEast!!.longitude
        set(longitude) {
            northEast!!.longitude = longitude

        }

    @Json(ignore = true)
    var north: Double
        get() = this.northEast!!.latitude
        set(latitude) {
            this.northEast!!.latitude = latitude

        }

    @Json(ignore = true)
    var south: Double
        get() = this.southWest!!.latitude
        set(latitude) {
            this.southWest!!.latitude = latitude

        }

    @Json(ignore = true)
    var west: Double
        get() = this.southWest!!.longitude
        set(longitude) {
            this.southWest!!.longitude = longitude

        }


    /**
     * Both corners are cloned, so changing the copy's edges leaves this box untouched.
     */
    public override fun clone() : Any {
        return BoundingBox(
            northEast!!.clone() as Point,
            southWest!!.clone() as Point
        )
    }

    /**
     * Vertices are visited as northwest, northeast, southeast, southwest. The handler stops the
     * loop by setting the shared holder to true, and the vertex that set it is the last one
     * handled.
     */
    fun enumerateVertices(handler: IPolygonal.IVertexHandler) {
        val stopRef = ValueHolder(false)

        for (point in vertices) {
            handler.handleVertex(point, stopRef)

            if (stopRef.get()) {
                break
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the corners are compared, so two boxes whose corners are both null are equal.
        if (other !is BoundingBox) return false

        if (northEast != other.northEast) return false
        return if (southWest != null) southWest == other.southWest else other.southWest == null

    }

    override fun getGeoJSONCoordinates(geoJSONAdapter: GeoJsonParser): MutableList<Any> {
        TODO("not implemented")
    }

    override fun getGeoJSONMetadata(geoJSONAdapter: GeoJsonParser): Map<String, String> {
        return emptyMap()
    }

    override fun getGeoJSONType(): GeoJsonType {
        return GeoJsonType.Polygon

    }

    override val geometryType: String
        get() = GeometryType.BOUNDING_BOX.typeName

    /**
     * A fresh, open list in the order northwest, northeast, southeast, southwest; the first vertex
     * is not repeated at the end.
     */
    val vertices: MutableList<Point>
        get() {
            return arrayListOf(
                northWest,
                northEast!!,
                southEast,
                southWest!!)
        }

    /**
     * Agrees with equals: each corner hash is mixed in, with a null corner counting as 0.
     */
    override fun hashCode(): Int {
        var result = northEast?.hashCode() ?: 0
        result = 31 * result + (southWest?.hashCode() ?: 0)
        return result
    }

    /**
     * The first element must be the ring list. Position 1 becomes northeast and position 3 becomes
     * southwest, so a ring in vertices order round-trips, and positions 0 and 2 are ignored.
     */
    override fun setGeoJSONCoordinates(geoJSONGeometryObject: List<Any>) {
        val geometries = geoJSONGeometryObject[0] as List<Any?>
        this.northEast = (GeoJsonParser.parsePoint(geometries[1] as List<Any?>))
        this.southWest = (GeoJsonParser.parsePoint(geometries[3] as List<Any?>))

    }

    override fun setGeoJSONMetadata(metaData: Map<String, Any>) {

    }

    override fun toString(): String {
        return "BoundingBox{" +
                "northEast=" + northEast +
                ", southWest=" + southWest +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 1 or 0 flag comes before each corner, so a null corner writes only its flag; the Parcel
     * constructor below must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (northEast == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            northEast!!.writeToParcel(out, flags)
        }
        if (southWest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            southWest!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoundingBox> {
            override fun createFromParcel(parcel: Parcel): BoundingBox {
                return BoundingBox(parcel)
            }

            override fun newArray(size: Int): Array<BoundingBox?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments are evaluated left to right, so the northeast flag and Point are read before the
     * southwest ones. A corner is read only when its flag is nonzero, matching writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        northEast = if (parcel.readInt() == 0) null else Point.CREATOR.createFromParcel(parcel),
        southWest = if (parcel.readInt() == 0) null else Point.CREATOR.createFromParcel(parcel))

}
