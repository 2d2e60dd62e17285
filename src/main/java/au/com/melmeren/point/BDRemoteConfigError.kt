/*
 * Non-fatal remote-config error with code 13 that parcels only its message, so a copy read back
 * carries the same reason, code and fatality.
 */
package au.com.melmeren.point

import android.os.Parcel
import android.os.Parcelable

import au.com.melmeren.point.net.engine.BDError

/**
 * BDRemoteConfigError
 * Non-fatal error related to the remote config
 */
internal class BDRemoteConfigError(val message: String) : BDError() {

    /**
     * Used by CREATOR to rebuild from a parcel; a null string becomes an empty message rather than
     * throwing.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun getReason(): String {
        return message
    }

    override fun getErrorCode(): Int {
        return 13
    }

    override fun isFatal(): Boolean {
        return false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(getReason())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BDRemoteConfigError> {
        override fun createFromParcel(parcel: Parcel): BDRemoteConfigError {
            return BDRemoteConfigError(parcel)
        }

        override fun newArray(size: Int): Array<BDRemoteConfigError?> {
            return arrayOfNulls(size)
        }
    }
}
