package au.com.melmeren.point.net.engine

import android.os.Parcel
import android.os.Parcelable

/**
 *     A data object describing a detected exit from a particular Zone.
 *
 *     **fenceInfo** refers to the Fence at which exit was detected.
 *     **zoneInfo** refers to the Zone that was exited.
 *     **dwellTime** refers to the time that was continuously spent in this zone.
 *
 */
data class ZoneExitEvent(
    val fenceInfo: FenceInfo,
    val zoneInfo: ZoneInfo,
    val dwellTime: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match ZoneExitEventCreator: fence, zone, then dwellTime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fenceInfo.writeToParcel(parcel,flags)
        zoneInfo.writeToParcel(parcel,flags)
        parcel.writeInt(dwellTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneExitEvent> = ZoneExitEventCreator()
    }
    class ZoneExitEventCreator() : Parcelable.Creator<ZoneExitEvent> {

        override fun createFromParcel(inParcel: Parcel): ZoneExitEvent {
            // Reads fields in exactly the order writeToParcel wrote them; reordering either side
            // corrupts every following value.
            return ZoneExitEvent(FenceInfo.CREATOR.createFromParcel(inParcel),
                                 ZoneInfo.CREATOR.createFromParcel(inParcel),
                                 inParcel.readInt()
            )
        }

        /**
         * Array elements start null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<ZoneExitEvent?> {
            return arrayOfNulls(size)
        }
    }
}
