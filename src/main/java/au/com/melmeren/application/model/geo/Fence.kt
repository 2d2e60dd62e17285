/*
 * Serializable fence record with a name, styling and application fields, an accuracy level and a
 * geometry; id and creationTime are also handed to TimestampedEntity. Omitted arguments default to
 * empty strings, High accuracy, a fresh UuidGenerator id and the current time for both timestamps.
 */
package au.com.melmeren.application.model.geo

import au.com.melmeren.model.TimestampedEntity
import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.model.geo.ObjectType
import au.com.melmeren.util.id.UuidGenerator
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Data class representing a fence
 */
@JsonClass(generateAdapter = true)
data class Fence(
    override var name: String,
    override var description: String = "",
    var color: String = "",
    var applicationId: String = "",
    var accuracy: Accuracy = Accuracy.High,
    override val id: String = UuidGenerator().generateId(),
    override var geometry: Geometry,
    override val lastUpdateTime: Date = Date(),
    override val creationTime: Date = Date()
) : TimestampedEntity<Any?>(id, creationTime), ISpatialObject, Serializable {

    /**
     * Declared in the body, so it stays out of the data class's equals and copy and out of the
     * adapter's JSON, and always holds the fence type name.
     */
    override val objectType: String = ObjectType.FENCE.obName
}
