package au.com.melmeren.model

import com.squareup.moshi.JsonClass

/**
 * Heartbeat settings from the remote config; the default of 0 means none until the server sends an
 * interval.
 */
@JsonClass(generateAdapter = true)
data class HeartBeatConfig(
    val heartbeatInterval: Int = 0
)
