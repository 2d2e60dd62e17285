/*
 * Formats an Instant as wall-clock time in the device's default zone, to the millisecond, with no
 * zone offset in the text.
 */
package au.com.melmeren.point.model

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

private val localEventDateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

internal fun Instant.toLocalEventTimeString(): String =
    LocalDateTime.ofInstant(this, ZoneId.systemDefault()).format(localEventDateTimeFormatter)
