/*
 * Camera configuration for models matching "gt-s536.*" that zeroes exposure compensation, turns
 * off focus areas, picks frame rates through FrameRateSelector and applies exposure when camera
 * parameters are set.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import android.util.Range

internal object GtS536FrameRateQuirk : BaseCameraConfig() {

    override val modelPattern: String = "gt-s536.*"

    override val settings: CameraSettings2 = super.settings.copy(
        exposureCompensation = 0F,
        focusAreasEnabled = false,
    )

    override fun selectFrameRate(
        frameRateRanges: Array<Range<Int>>,
        frameRateLimit: Float,
    ): Range<Int>? = FrameRateSelector.selectRangeForFrameRate(frameRateRanges, frameRateLimit)

    override fun applyParameters(camParams: Camera.Parameters) {
        // With exposureCompensation fixed at 0F above, coerceAtLeast(-1F) leaves the value at 0F.
        val max = settings.exposureCompensation.coerceAtLeast(-1F)
        applyExposureCompensation(camParams, max)
    }
}
