package au.com.melmeren.point.api

import com.squareup.moshi.JsonClass

/**
 * The global config of a project: where its rules, notifications and remote config are served.
 */
@JsonClass(generateAdapter = true)
internal data class GlobalConfigResponse(
    val pointApiUrl: String,
    val notificationUrl: String,
    val sdkConfigUrl: String
)
