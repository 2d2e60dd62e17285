/*
 * Maps nullable epoch-millisecond longs to threeten Instants and back, passing null through in
 * both directions; for example, 1500 becomes an Instant 1.5 seconds after the epoch.
 */
package au.com.melmeren.point.data

import org.threeten.bp.Instant

internal class EpochMillisConverter {

    fun toInstant(value: Long?) =
            when (value) {
                null -> null
                else -> Instant.ofEpochMilli(value)
            }

    fun toEpochMillis(instant: Instant?) =
            when (instant) {
                null -> null
                else -> instant.toEpochMilli()
            }
}
