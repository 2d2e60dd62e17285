/*
 * Holds a beacon's identifying, location and radio fields and lets Android move them between
 * components as a Parcel. writeToParcel and BeaconInfoCreator.createFromParcel must agree on field
 * order and on the int flag written before each nullable Point or Int. The flag is 0 for null, or
 * 1 followed by the value. Strings are written directly because Parcel stores null strings itself.
 * CREATOR exposes the creator where the Parcelable mechanism looks for it.
 */
package au.com.melmeren.point.net.engine

import android.os.Parcel
import android.os.Parcelable
import au.com.melmeren.model.geo.Point

data class BeaconInfo(val id: String?,
                 val name: String?,
                 val macAddress: String?,
                 val location: Point?,
                 val range: Int?,
                 val txPower: Int?,
                 @Deprecated("Unused") val description: String?) : Parcelable {

    override fun toString(): String {
        return "BeaconInfo{" +
                "id='" + id + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", macAddress='" + macAddress + '\''.toString() +
                ", location=" + location +
                ", range=" + range +
                ", txPower=" + txPower +
                ", description='" + description + '\''.toString() +
                '}'.toString()
    }

    /**
     * Returning 0 declares that the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.macAddress)
        // If location is null, only the flag 0 is written and no Point bytes follow, so the reader
        // must read nothing further for this field.
        if (this.location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.location.writeToParcel(parcel, flags)
        }
        if (this.range == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.range)
        }
        if (this.txPower == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.txPower)
        }
        parcel.writeString(this.description)
    }

    class BeaconInfoCreator : Parcelable.Creator<BeaconInfo> {
        override fun createFromParcel(parcel: Parcel): BeaconInfo {
            // Arguments are evaluated left to right, so the reads happen in the same order as the
            // writes; each flag readInt consumes the value after it only when the flag is nonzero.
            return BeaconInfo(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Point.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BeaconInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeaconInfo> = BeaconInfoCreator()
    }
}
