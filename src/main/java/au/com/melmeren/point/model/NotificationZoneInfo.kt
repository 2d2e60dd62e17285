/*
 * Zone identity plus free-form string metadata; @JsonClass makes Moshi's code generation produce
 * its JSON adapter.
 */
package au.com.melmeren.point.model

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class NotificationZoneInfo(
    val id: UUID,
    val name: String,
    val customData: Map<String, String>
)
