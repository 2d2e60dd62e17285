package au.com.melmeren.model

import java.util.Date

/*
 * The base type of all stateful entities
 *
 * a base entity to cover the id and time stamps
 */
open class TimestampedEntity<TM> (

    open val id: String,

    /**
     * The date for when this entity first set up
     */
    open val creationTime: Date = Date(),

    /**
     * The last time this entity was updated
     */
    open val lastUpdateTime: Date = Date()
) {

    /**
     * Updates a model (this)
     * with the values from the given model (source)
     * @param source the newer model to update from
     */
    open fun update(source: TM) {
        // empty
    }
}
