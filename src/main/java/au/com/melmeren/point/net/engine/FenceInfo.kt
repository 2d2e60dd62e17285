/*
 * Carries a fence's id, name, application id, geometry and description across Android component or
 * process boundaries through a Parcel. writeToParcel and FenceInfoCreator must handle the fields
 * in the same order, since a Parcel is read back sequentially with no field names.
 */
package au.com.melmeren.point.net.engine

import android.os.Parcel
import android.os.Parcelable
import au.com.melmeren.model.geo.Geometry

/**
 * Fence details that can be passed through a Parcel
 */
data class FenceInfo(
    val id: String?,
    val name: String?,
    val applicationId: String?,
    val geometry: Geometry?,
    @Deprecated("Unused")
    val description: String?
) : Parcelable {

    override fun toString(): String {
        return "FenceInfo{" +
                "geometry=" + geometry +
                ", id='" + id + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", applicationId='" + applicationId + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as id, name, applicationId, geometry, description; changing this order
     * without changing createFromParcel shifts every field read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(applicationId)
            writeParcelable(geometry, flags)
            writeString(description)
        }
    }

    /**
     * Restore object from parcel
     */
    class FenceInfoCreator : Parcelable.Creator<FenceInfo> {
        override fun createFromParcel(parcel: Parcel): FenceInfo {
            return FenceInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(FenceInfo::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FenceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FenceInfo> = FenceInfoCreator()
    }
}
