/*
 * Describes the running device for JSON with Moshi: the platform name, the OS release from
 * Build.VERSION.RELEASE and the device model, each a default.
 */
package au.com.melmeren.point.model

import android.os.Build
import au.com.melmeren.point.net.engine.PointServiceConstants
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfo(val os: String = "Android",
                      val osVersion: String = Build.VERSION.RELEASE,
                      val deviceType: String = PointServiceConstants.DEVICE_MODEL)
