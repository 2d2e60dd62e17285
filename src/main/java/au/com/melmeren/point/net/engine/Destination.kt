/*
 * Either a tracked destination with a creation time and a random tracking id, or NoDestination.
 */
package au.com.melmeren.point.net.engine

import org.threeten.bp.Instant
import java.util.UUID

sealed class Destination {
    data class TrackingDestination(
        val destinationId: String
    ) : Destination() {
        /**
         * Declared in the body, so equality compares destinationId alone and copy() gets a fresh
         * time and id.
         */
        val createdAtMillis: Long = Instant.now().toEpochMilli()
        val trackingId: UUID = UUID.randomUUID()

        override fun toString(): String {
            return "Tracking(destinationId=$destinationId)"
        }
    }

    object NoDestination : Destination()
}
