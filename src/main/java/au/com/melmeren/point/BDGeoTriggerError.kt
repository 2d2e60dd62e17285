/*
 * Non-fatal geo-trigger error with code 14, parcelled as its message string alone; as a data
 * class, its equality and hash come from that message.
 */
package au.com.melmeren.point

import android.os.Parcel
import android.os.Parcelable

import au.com.melmeren.point.net.engine.BDError

/**
 * Non-fatal error related to Geo Trigger processing.
 */
internal data class BDGeoTriggerError(private val message: String) : BDError() {
    override fun getReason() = message

    override fun isFatal() = false

    override fun getErrorCode(): Int = 14

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(getReason())
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BDGeoTriggerError> {
        override fun createFromParcel(parcel: Parcel): BDGeoTriggerError {
            return BDGeoTriggerError(parcel)
        }

        override fun newArray(size: Int): Array<BDGeoTriggerError?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null string in the parcel becomes an empty message instead of failing, unlike the
     * authentication error's reader.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")
}
