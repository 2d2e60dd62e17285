/*
 * Open catch-all configuration whose pattern, read as a regex, fits any model string; it floors
 * exposure compensation at -1 and zeroes sharpness when the camera allows it.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

import kotlin.math.max

internal open class DefaultSharpnessQuirk : BaseCameraConfig() {

    override val modelPattern = ".*"

    override fun applyParameters(camParams: Camera.Parameters) {
        BaseCameraConfig.applyExposureCompensation(
            camParams,
            max(settings.exposureCompensation, -1f),
        )

        // Sharpness becomes 0 when either bound is missing or not an integer, or when 0 lies
        // within the bounds; with bounds 1..6 it is left unchanged.
        val minSharpness = camParams.get("min-sharpness")?.toIntOrNull()
        val maxSharpness = camParams.get("max-sharpness")?.toIntOrNull()

        if (minSharpness == null || maxSharpness == null) {
            camParams.set("sharpness", "0")
        } else if (minSharpness <= 0 && maxSharpness >= 0) {
            camParams.set("sharpness", "0")
        }
    }
}
