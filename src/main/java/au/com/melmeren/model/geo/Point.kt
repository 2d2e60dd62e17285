/*
 * Represents a mutable latitude/longitude pair that serves as a Geometry, a GeoJSON geometry and a
 * Parcelable. It provides great-circle distance, a projection by metre offsets and GeoJSON
 * ordering, which puts longitude before latitude. A parcel holds latitude then longitude, and both
 * the parcel constructor and CREATOR read them in that order.
 */
package au.com.melmeren.model.geo

import android.os.Parcel
import android.os.Parcelable
import au.com.melmeren.model.geo.json.IGeoJSONGeometry
import au.com.melmeren.process.geo.json.GeoJsonParser
import au.com.melmeren.process.geo.json.GeoJsonType
import com.squareup.moshi.JsonClass
import kotlin.math.cos
import kotlin.math.sin

@JsonClass(generateAdapter = true)
data class Point @JvmOverloads constructor(var latitude: Double = 0.0,
                  var longitude : Double = 0.0): Geometry, Cloneable, IGeoJSONGeometry, Parcelable {

    constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
    }

    override val geometryType: String
        get() = GeometryType.POINT.typeName

    public override fun clone(): Any {
        return Point(this.latitude, this.longitude)
    }

    /**
     * compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
     * bit-based hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Point) {
            return false
        } else if (other.latitude.compareTo(this.latitude) != 0) {
            return false
        } else {
            return other.longitude.compareTo(this.longitude) == 0
        }
    }

    /**
     * Haversine formula with a 6371 km radius; φ1 and φ2 hold the latitude and longitude
     * differences. Two points 1 degree of latitude apart give b = 0.008727 rad and a distance of
     * about 111,195 m.
     */
    fun getDistanceTo(to: Point): Double {
        val R = 6371e3 // metres
        val φ1 = Math.toRadians(this.latitude - to.latitude)
        val φ2 = Math.toRadians(this.longitude - to.longitude)
        val a = sin(φ1 / 2.0) * sin(φ1 / 2.0) + cos(Math.toRadians(this.latitude)) * cos(Math.toRadians(to.latitude)) * sin(φ2 / 2.0) * sin(φ2 / 2.0)
        val b = Math.asin(Math.sqrt(a))
        return 2.0 * b * R
    }

    override fun getGeoJSONType(): GeoJsonType {
        return GeoJsonType.Point
    }

    override fun getGeoJSONCoordinates(geoJSONAdapter: GeoJsonParser): List<Any> {
        return ArrayList(ArrayList())
    }

    override fun setGeoJSONCoordinates(geoJSONGeometryObject: List<Any>) {
        // GeoJSON positions list longitude first, then latitude.
        this.longitude = geoJSONGeometryObject[0] as Double
        this.latitude = geoJSONGeometryObject[1] as Double
    }

    override fun getGeoJSONMetadata(geoJSONAdapter: GeoJsonParser): Map<String, String> {
        return emptyMap()
    }

    override fun setGeoJSONMetadata(metaData: Map<String, Any>) {
    }

    /**
     * Flat approximation: a degree of latitude is about 111,195 m, and east offsets are scaled by
     * 1/cos(latitude) because meridians converge, e.g. at 60 degrees one degree of longitude spans
     * about 55,600 m.
     */
    fun getPointAtMetersOffset(eastOffset: Float, northOffset: Float): Point {
        val EARTH_RADIUS = 6371000.0 //meters
        val initialPointLat = this.latitude
        val initialPointLong = this.longitude
        val newLat = initialPointLat + Math.toDegrees(northOffset / EARTH_RADIUS)
        val newLong = initialPointLong + Math.toDegrees(eastOffset / (EARTH_RADIUS * Math.cos(Math.PI * initialPointLat / 180)))
        return Point(newLat, newLong)
    }

    override fun hashCode(): Int {
        val temp1 = java.lang.Double.doubleToLongBits(this.longitude)
        val result = temp1 xor (temp1 ushr 32)
        val temp = java.lang.Double.doubleToLongBits(this.latitude)
        return 31 * result.toInt() + (temp xor (temp ushr 32)).toInt()
    }

    override fun toString(): String {
        return "" + this.latitude + "," + this.longitude
    }

    /**
     * Overwrites longitude from the argument, not from the current value, using the same rule:
     * -370 gives -10 and exactly 360 stays 360.
     */
    fun normalizeLongitude(longitude: Double) {
        this.longitude = if (longitude != 360.00) {
            longitude % 360
        } else {
            360.00
        }
    }

    fun getGeoJsonCoordinates(): DoubleArray {
        val coordinates = doubleArrayOf(longitude, latitude)
        return coordinates
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            // Arguments are evaluated left to right, so the first double read becomes latitude.
            return Point(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }
}
