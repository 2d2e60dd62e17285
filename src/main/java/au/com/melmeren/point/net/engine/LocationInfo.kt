/*
 * Holds one location fix as latitude, longitude, speed, bearing and time, built from a
 * FilteredLocation and passed between components as a Parcelable. Speed and bearing use -1 to mean
 * absent: the getters turn that into 0.0, and hasSpeed and hasBearing report it. The parcel read
 * order mirrors the write order.
 */
package au.com.melmeren.point.net.engine

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation

@SuppressLint("ParcelCreator") // Boilerplate needed to write to Parcel
data class LocationInfo(val latitude: Double, val longitude: Double,
                        private val speed: Float, private val bearing: Float,
                        val timeStamp: Long) : Parcelable {

    constructor(bdLocation: FilteredLocation): this(
            bdLocation.point.latitude,
            bdLocation.point.longitude,
            bdLocation.deviceSpeed,
            bdLocation.bearing,
            bdLocation.time
    )

    /**
     * A bearing of -1f reads as 0.0, so callers check hasBearing to tell a missing bearing from a
     * heading of exactly 0. getSpeed follows the same rule.
     */
    fun getBearing(): Double = if (bearing == -1f) 0.0 else bearing.toDouble()
    fun getSpeed(): Double = if (speed == -1f) 0.0 else speed.toDouble()
    fun hasBearing(): Boolean {
        return bearing != -1f
    }
    fun hasSpeed(): Boolean {
        return speed != -1f
    }

    override fun toString(): String =
            "LocationInfo{" +
            "latitude=$latitude" +
            ", longitude=$longitude" +
            ", speed=$speed" +
            ", bearing=$bearing" +
            ", timeStamp=$timeStamp" +
            "}"

    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in that order;
     * reordering either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeFloat(speed)
        out.writeFloat(bearing)
        out.writeLong(timeStamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = object : Parcelable.Creator<LocationInfo> {
            override fun createFromParcel(parcel: Parcel) = LocationInfo(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readLong()
            )

            override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
        }
    }
}
