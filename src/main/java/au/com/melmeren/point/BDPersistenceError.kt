/*
 * Database error with code 17 whose fatality is chosen at construction and defaults to non-fatal;
 * only the message is written to a parcel.
 */
package au.com.melmeren.point

import android.os.Parcel
import android.os.Parcelable

import au.com.melmeren.point.net.engine.BDError

/**
 * BDError
 * Represents error thrown when there are crashes interacting with the database.
 */

internal class BDPersistenceError(val message: String, val fatal: Boolean = false) : BDError() {

    /**
     * The fatal flag is not in the parcel, so an unparcelled instance is always non-fatal, even if
     * the sent one was fatal; a null string yields an empty message.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun getReason(): String {
        return message
    }

    override fun getErrorCode(): Int {
        return 17
    }

    override fun isFatal(): Boolean {
        return fatal
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(getReason())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BDPersistenceError> {
        override fun createFromParcel(parcel: Parcel): BDPersistenceError {
            return BDPersistenceError(parcel)
        }

        override fun newArray(size: Int): Array<BDPersistenceError?> {
            return arrayOfNulls(size)
        }
    }
}
