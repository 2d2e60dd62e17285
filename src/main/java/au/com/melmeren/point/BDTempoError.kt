/*
 * Non-fatal Tempo error with code 15 that parcels only its message; CREATOR rebuilds it through
 * the parcel constructor.
 */
package au.com.melmeren.point

import android.os.Parcel
import android.os.Parcelable

import au.com.melmeren.point.net.engine.BDError

/**
 * BDTempoError
 * Non-fatal error related to Tempo.
 */
internal class BDTempoError(val message: String) : BDError() {
    override fun getReason() = message

    override fun isFatal() = false

    override fun getErrorCode() = 15

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(getReason())
    }

    override fun describeContents() = 0

    /**
     * Reads the string written by writeToParcel, using an empty message when the parcel holds
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")


    companion object CREATOR : Parcelable.Creator<BDTempoError> {
        override fun createFromParcel(parcel: Parcel) = BDTempoError(parcel)

        override fun newArray(size: Int) = arrayOfNulls<BDTempoError>(size)
    }
}
