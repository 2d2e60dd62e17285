package au.com.melmeren.point.net.engine

import com.squareup.moshi.JsonClass

/**
 * The speed of the device.
 *
 * @param magnitude the speed in meters/second
 * @param accuracy the accuracy of the speed
 */
@JsonClass(generateAdapter = true)
data class Speed(
        val magnitude: Float = 0f,
        val accuracy: Float = 0f
)
