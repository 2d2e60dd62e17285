/*
 * Describes a zone: its id, name, fences, beacons, enabled flag and custom data. It can be sent
 * through an Android Parcel. Equality and hashing use only the zone id and ignore case.
 * writeToParcel and ZoneInfoCreator.createFromParcel must handle the same fields in the same order
 * with the same presence flags. If one changes without the other, every later field is read
 * wrongly.
 */
package au.com.melmeren.point.net.engine

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class ZoneInfo(val zoneId: String?, val zoneName: String?,
               val isCheckOut: Boolean?,
               private val fences: HashSet<FenceInfo> = hashSetOf(),
               private val beacons: HashSet<BeaconInfo> = hashSetOf(),
               private var enabled: Boolean = true,
               customData: Map<String, String>? = null,
               @Deprecated("No longer used") val description: String? = null) : Parcelable {

    /**
     * Anyone can read customData, but only code in the same module can replace it.
     */
    var customData: Map<String, String>? = customData
        internal set

    /**
     * Returns the backing set itself as a read-only Set, not a copy.
     */
    fun getFences(): Set<FenceInfo> = fences

    fun getBeacons(): Set<BeaconInfo> = beacons

    internal fun addBeacon(beacon: BeaconInfo) {
        // Duplicates are detected by id, not by equals, so a beacon with a known id is dropped and
        // the first one is kept.
        if (beacons.none { it.id == beacon.id }) {
            beacons.add(beacon)
        }
    }

    internal fun addFence(fence: FenceInfo) {
        // Same id-based check as addBeacon.
        if (fences.none { it.id == fence.id }) {
            fences.add(fence)
        }
    }

    internal fun disableZone() {
        enabled = false
    }

    internal fun enableZone() {
        enabled = true
    }

    /**
     * Only the ids are compared, ignoring case, so zones "Abc" and "ABC" are equal whatever their
     * other fields hold.
     */
    override fun equals(other: Any?): Boolean
            = zoneId.equals(((other as? ZoneInfo)?.zoneId), true)

    /**
     * Hashes the id ignoring case, matching equals, so ids differing only in case share
     * equality and a hash bucket.
     */
    override fun hashCode(): Int {
        // Example: for "Ab", h starts at 97 for 'a', then 31 * 97 + 98 = 3105; "aB" gives the same
        // value, and a null id hashes to 0.
        return zoneId?.fold(0) { h, c -> 31 * h + Character.toLowerCase(Character.toUpperCase(c)).hashCode() } ?: 0
    }

    fun isZoneEnabled(): Boolean = enabled

    override fun toString(): String {
        return "ZoneInfo{" +
                "zoneId='" + zoneId + '\'' +
                ", zoneName='" + zoneName + '\'' +
                ", description='" + description + '\'' +
                ", customData='" + customData + '\'' +
                ", fences=" + fences +
                ", enabled=" + enabled +
                ", checkout=" + isCheckOut +
                ", beacons=" + beacons +
                '}'
    }

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeString(zoneId)
            writeString(zoneName)
            // A nullable Boolean is written as a presence int: 0 for null, or 1 followed by 1 or 0
            // for the value.
            isCheckOut?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // Each set is written as its size followed by that many items, and the creator uses
            // the size to know how many to read back.
            writeInt(fences.size)
            fences.forEach {
                it.writeToParcel(out, flag)
            }
            writeInt(beacons.size)
            beacons.forEach {
                it.writeToParcel(out, flag)
            }
            writeInt(if (enabled) 1 else 0)
            // customData is written as a 0 for null, or as a 1, then the entry count, then the key
            // and value of each entry in turn.
            if (customData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(customData!!.size)
                customData!!.forEach { (entryKey, _) ->
                    writeString(entryKey)
                    writeString(customData!![entryKey])
                }
            }
            // The description is written last, so the creator reads it after customData.
            writeString(description)
        }
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them.
     */
    class ZoneInfoCreator : Parcelable.Creator<ZoneInfo> {
        override fun createFromParcel(parcel: Parcel): ZoneInfo {
            val parcelInfo = parcel
            val zoneId = parcelInfo.readString()
            val zoneName = parcelInfo.readString()
            val isCheckOut =
                if (parcelInfo.readInt() == 0) {
                    null
                } else {
                    parcelInfo.readInt() != 0
                }

            val fencesSize = parcelInfo.readInt()
            val fences = HashSet<FenceInfo>(fencesSize)
            for (index in 0 until fencesSize) {
                fences.add(FenceInfo.CREATOR.createFromParcel(parcelInfo))
            }

            val beaconsSize = parcelInfo.readInt()
            val beacons = HashSet<BeaconInfo>(beaconsSize)
            for (index in 0 until beaconsSize) {
                beacons.add(BeaconInfo.CREATOR.createFromParcel(parcelInfo))
            }

            val enabled = parcelInfo.readInt() != 0
            var customData: MutableMap<String, String>? = null
            if (parcelInfo.readInt() != 0) {
                // LinkedHashMap keeps the written key order, which is the source map's iteration
                // order.
                customData = LinkedHashMap()
                val customDataSize = parcelInfo.readInt()
                for (i in 0 until customDataSize) {
                    // Keys and values are asserted non-null, so a null string read from the parcel
                    // throws a NullPointerException.
                    customData[parcelInfo.readString()!!] = parcelInfo.readString()!!
                }
            }

            val description = parcelInfo.readString()

            return ZoneInfo(zoneId, zoneName, isCheckOut, fences, beacons,
                    enabled, customData, description)
        }

        override fun newArray(size: Int): Array<ZoneInfo?> {
            // Returns an array of nulls for the framework to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneInfo> = ZoneInfoCreator()
    }
}
