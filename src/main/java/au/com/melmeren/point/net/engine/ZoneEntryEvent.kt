package au.com.melmeren.point.net.engine

import android.os.Parcel
import android.os.Parcelable

/**
 *     A data object describing a detected entry to a particular Zone.
 *
 *     **fenceInfo** refers to the Fence at which entry was detected.
 *     **zoneInfo** refers to the Zone that was entered.
 *     **locationInfo** refers to the location at which entry was detected.
 *     **isExitEnabled** refers to whether the Transition was setup in the console to
 *                    watch for exit as well as entry.
 *
 */
data class ZoneEntryEvent(val fenceInfo: FenceInfo,
                          val zoneInfo: ZoneInfo,
                          val locationInfo: LocationInfo,
                          val isExitEnabled: Boolean) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: fence, zone, location, then exit flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fenceInfo.writeToParcel(dest, flags)
        zoneInfo.writeToParcel(dest, flags)
        locationInfo.writeToParcel(dest, flags)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0; any nonzero value
        // reads back as true.
        dest.writeInt(if(isExitEnabled) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ZoneEntryEvent> = ZoneEntryEventCreator()
    }

    class ZoneEntryEventCreator() : Parcelable.Creator<ZoneEntryEvent> {

        override fun createFromParcel(inParcel: Parcel): ZoneEntryEvent {
            // Each nested CREATOR consumes its part of the parcel in sequence, so this order must
            // mirror writeToParcel.
            return ZoneEntryEvent(FenceInfo.CREATOR.createFromParcel(inParcel),
                                  ZoneInfo.CREATOR.createFromParcel(inParcel),
                                  LocationInfo.CREATOR.createFromParcel(inParcel),

                                  inParcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ZoneEntryEvent?> {
            return arrayOfNulls(size)
        }
    }

}
