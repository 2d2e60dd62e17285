/*
 * Carries a device's API key and platform name, as JSON and Java-serializable.
 */
package au.com.melmeren.application.model.credentials

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceCredentials(
    val apiKey: String,
    val platformName: String
): Serializable
