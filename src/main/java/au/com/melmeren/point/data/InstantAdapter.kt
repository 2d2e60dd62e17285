/*
 * Lets Moshi read an Instant from an ISO-8601 date-time string that carries an offset, converting
 * it to UTC. It writes the Instant back through Instant.toString in UTC form.
 */
package au.com.melmeren.point.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

// Tell Moshi how to encode an Instant
internal object InstantAdapter {

    @FromJson fun fromJson(value: String): Instant = ZonedDateTime.parse(value).toInstant()

    @ToJson fun toJson(instant: Instant): String = instant.toString()
}
