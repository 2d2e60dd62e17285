/*
 * Holds one device status snapshot as an immutable record that Moshi's generated adapter turns
 * into JSON, and that Java serialization can also write.
 */
package au.com.melmeren.application.model.point

import android.os.Build

import au.com.melmeren.model.geo.Location

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Date

/**
 * Each default is computed per construction, so timeStamp and lastUpdateTime are two separate
 * Date() calls and may differ slightly.
 */
@JsonClass(generateAdapter = true)
data class RemoteDeviceDataLogEntry(
        val timeStamp: Date = Date(),
        val osVersion: String = Build.VERSION.RELEASE.toString(),
        val sdkVersion: String = "15.6.2",
        val geoLocation: Location,
        val apiKey: String,
        val installationRef: String,
        val batteryStatus: String,
        val backLightStatus: String,
        val platform: String = "Android",
        val speed: String,
        val deviceType: String,
        val lastUpdateTime: Date = Date(),
        val exceptionTraceLog: String,
        val state: String = "ACTIVE"
) : Serializable
