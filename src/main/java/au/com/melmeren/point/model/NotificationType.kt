/*
 * Notification kinds, each written by Moshi as the lowercase name in its @Json annotation.
 */
package au.com.melmeren.point.model

import com.squareup.moshi.Json

enum class NotificationType {
  @Json(name = "entry")
  ENTRY,
  @Json(name = "exit")
  EXIT,
  @Json(name = "tempo")
  TEMPO,
  @Json(name = "lifecycle")
  LIFECYCLE
}
