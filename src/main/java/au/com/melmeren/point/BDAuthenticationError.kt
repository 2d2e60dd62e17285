/*
 * Fatal authentication error carried as a Parcelable BDError. Its only state is the reason string.
 * The parcel round trip writes and reads back only that string, and the reason alone decides
 * equality and hash code.
 */
package au.com.melmeren.point

import android.os.Parcel
import android.os.Parcelable

import au.com.melmeren.point.net.engine.BDError

/**
 * BDError
 * Error type reported when the SDK authentication has failed.
 */
open class BDAuthenticationError(error: String) : BDError() {

    private val reason: String = error

    override fun isFatal(): Boolean {
        return true
    }

    override fun getReason(): String {
        return reason
    }

    override fun getErrorCode(): Int {
        return 3
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
    }

    /**
     * Reads back the single string written by writeToParcel; a null string in the parcel throws
     * here.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps a subclass instance unequal to a base instance with the
        // same reason.
        if (other == null || javaClass != other.javaClass) return false
        other as BDAuthenticationError
        return reason == other.getReason()
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<BDAuthenticationError> {
        override fun createFromParcel(source: Parcel) = BDAuthenticationError(source)

        override fun newArray(size: Int) = arrayOfNulls<BDAuthenticationError>(size)
    }

    override fun describeContents() = 0
}
