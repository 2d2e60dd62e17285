/*
 * A circle given by a center Point and a radius, which the GeoJSON conversion treats as meters on
 * a sphere. For GeoJSON it is a Polygon: getGeoJSONCoordinates approximates the edge with 16
 * great-circle destination points and closes the ring by repeating the first. The center and
 * radius are also sent as text metadata, and only setGeoJSONMetadata restores them. In a Parcel
 * the center comes first, then the radius as a double.
 */
package au.com.melmeren.model.geo

import android.os.Parcel
import android.os.Parcelable
import au.com.melmeren.model.geo.json.IGeoJSONGeometry
import au.com.melmeren.process.geo.json.GeoJsonParser
import au.com.melmeren.process.geo.json.GeoJsonType
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Circle @JvmOverloads constructor(
    var center: Point = Point(0.0, 0.0),
    var radius: Double = 0.0
) : Geometry, IGeoJSONGeometry, Serializable, Parcelable {

    constructor(latitude: Double, longitude: Double, radius: Double) : this(
        Point(latitude, longitude), radius)

    // Destination point reached from startPoint on the given bearing (radians) after the given distance (meters)
    private fun destination(startPoint: Point, bearing: Double, distanceMeters: Double): Point {
        val lat1 = Math.toRadians(startPoint.latitude)
        val lng1 = Math.toRadians(startPoint.longitude)

        // Arc length over sphere radius gives the angle at the earth's center; for example 1000 m
        // gives about 0.000157 rad.
        val angularDistance = distanceMeters / EARTH_RADIUS

        val lat2 = Math.asin(Math.sin(lat1) * Math.cos(angularDistance) +
            Math.cos(lat1) * Math.sin(angularDistance) * Math.cos(bearing))
        val lng2 = lng1 + Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) *
            Math.cos(lat1), Math.cos(angularDistance) - Math.sin(lat1) * Math.sin(lat2))

        // The result is in degrees, like the inputs; the bearing alone stays in radians.
        return Point(Math.toDegrees(lat2), Math.toDegrees(lng2))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Circle) return false

        if (center != other.center) return false
        return radius == other.radius
    }

    /**
     * Convert the Circle to a closed ring of ARC_STEP + 1 points,
     * the first point is repeated as the last point.
     */
    override fun getGeoJSONCoordinates(geoJSONAdapter: GeoJsonParser): MutableList<Any> {
        val coordinateList = mutableListOf<Point>()
        var firstPoint: Point? = null
        // Bearings step by 2π/16, which is 22.5 degrees, so i = 0 is due north and i = 4 is due
        // east. With radius 0, each point lands on the center.
        for (i in 0..ARC_STEP - 1) {
            val go = destination(center, (Math.PI * 2.0 / ARC_STEP) * i, radius)
            coordinateList.add(go)
            if (i == 0) {
                firstPoint = go
            }
        }
        // ARC_STEP is a positive constant, so firstPoint is set by the loop and the ring holds 17
        // points.
        firstPoint?.let { coordinateList.add(it) }

        // The ring is wrapped as the only ring of the polygon.
        val coordinates = mutableListOf<Any>()
        coordinates.add(coordinateList.toCollection(arrayListOf<Point>()))
        return coordinates
    }

    override fun getGeoJSONMetadata(geoJSONAdapter: GeoJsonParser): Map<String, String> {
        var metaData = mutableMapOf<String, String>()
        metaData["center"] = center.toString()
        metaData["radius"] = radius.toString()
        return metaData
    }

    override fun getGeoJSONType(): GeoJsonType {
        return GeoJsonType.Polygon
    }

    override val geometryType: String
        get() = GeometryType.CIRCLE.typeName

    /**
     * Agrees with equals. The high and low 32 bits of the radius are XORed, then combined with the
     * center hash; for radius 0.0 the bits are 0, so the result is just the center hash.
     */
    override fun hashCode(): Int {
        val temp = java.lang.Double.doubleToLongBits(radius)
        var result = (temp xor temp.ushr(32)).toInt()
        result = 31 * result + center.hashCode()
        return result
    }

    /**
     * Coordinates are ignored on input; the circle is rebuilt from metadata alone.
     */
    override fun setGeoJSONCoordinates(geoJSONGeometryObject: List<Any>) {}

    override fun setGeoJSONMetadata(metaData: Map<String, Any>) {
        // The center is read in Point's "latitude,longitude" text form and the radius as a number
        // or its text, as getGeoJSONMetadata writes them. A missing center falls back to (0, 0); a
        // missing radius makes the parse throw.
        val center = (metaData.get("center") ?: Point(0.0, 0.0)).toString().split(",").reversed()
        this.center = GeoJsonParser.parsePoint(center)
        this.radius = metaData.get("radius").toString().toDouble()
    }

    override fun toString(): String {
        return "Circle{" +
                "radius=" + radius +
                ", center=" + center +
                '}'.toString()
    }

    companion object {
        /**
         * Mean earth radius in meters, used to turn the radius into an angular distance.
         */
        private const val EARTH_RADIUS = 6371000.0
        private const val ARC_STEP = 16

        @JvmField
        val CREATOR = object : Parcelable.Creator<Circle> {
            override fun createFromParcel(parcel: Parcel): Circle {
                return Circle(parcel)
            }

            override fun newArray(size: Int): Array<Circle?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        center = Point.CREATOR.createFromParcel(parcel),
        radius = parcel.readDouble())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Same order as the Parcel constructor above: center Point, then radius.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        center.writeToParcel(out, flags)
        out.writeDouble(radius)
    }
}
