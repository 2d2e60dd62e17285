/*
 * Models an indoor beacon as a timestamped, serializable spatial entity whose geometry is a circle
 * around its location. BeaconJsonAdapter builds it through this constructor, so fields missing
 * from JSON take the defaults declared here, including a fresh id and current timestamps. Equality
 * and hashing use the descriptive and location fields but leave out id and both timestamps.
 */
package au.com.melmeren.application.model.indoor

import au.com.melmeren.model.TimestampedEntity
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.model.geo.Location
import au.com.melmeren.model.geo.ObjectType
import au.com.melmeren.util.id.UuidGenerator
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Each new instance gets its own generated id, and both timestamps default to the moment of
 * construction. txPower defaults to 1, while range, major and minor default to 0.
 */
@JsonClass(generateAdapter = true)
class Beacon (
    var range: Int = 0,
    var major: Int = 0,
    var minor: Int = 0,
    var txPower: Int = 1,
    override var name: String,
    override var description: String = "",
    var type: BeaconType,
    var macAddress: String,
    var status: String,
    var isPrivate: Boolean = false,
    var location: Location,
    override val id: String = UuidGenerator().generateId(),
    override var lastUpdateTime: Date = Date(),
    override val creationTime: Date = Date()
) : TimestampedEntity<Any>(id, creationTime), ISpatialObject, Serializable {

    /**
     * Fixed for every beacon and not a constructor parameter, so BeaconJsonAdapter neither reads
     * nor writes it.
     */
    override val objectType: String = ObjectType.BEACON.obName

    // The covered area grows with the location's accuracy: the radius is the location accuracy
    // plus the beacon range. For example, accuracy 5 and range 10 give a circle of radius 15
    // around location.point.
    override val geometry: Geometry
        get() = Circle(location.point, (location.accuracy + range).toDouble())

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a Beacon. id,
     * lastUpdateTime and creationTime are not compared: two beacons with different ids but the
     * same other fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Beacon

        if (range != other.range) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (txPower != other.txPower) return false
        if (isPrivate != other.isPrivate) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (macAddress != other.macAddress) return false
        if (status != other.status) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Hashes the same eleven fields that equals compares, each step multiplying by 31, so equal
     * beacons always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = range
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + txPower
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + macAddress.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    /**
     * Unlike equals and hashCode, the text includes id and both timestamps, so equal beacons can
     * print differently.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Beacon(range=").append(range)
        sb.append(", major=").append(major)
        sb.append(", minor=").append(minor)
        sb.append(", txPower=").append(txPower)
        sb.append(", name=").append(name)
        sb.append(", description=").append(description)
        sb.append(", type=").append(type)
        sb.append(", macAddress=").append(macAddress)
        sb.append(", status=").append(status)
        sb.append(", isPrivate=").append(isPrivate)
        sb.append(", location=").append(location)
        sb.append(", id=")
        sb.append(id)
        sb.append(", lastUpdateTime=").append(lastUpdateTime)
        sb.append(", creationTime=").append(creationTime)
        sb.append(")")
        return sb.toString()
    }


}
