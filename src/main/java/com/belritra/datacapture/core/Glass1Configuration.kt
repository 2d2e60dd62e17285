/*
 * Adjusts the shared base camera configuration for the model named by modelName. It turns the
 * torch off and sets the preferred exposure compensation to zero. Before use, it forces the
 * preview size to landscape and pins the frame rate.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import android.util.Range
import kotlin.math.max
import kotlin.math.min

internal object Glass1Configuration : BaseCameraConfig() {
    override val modelName: String = "glass1"

    override val settings: CameraSettings = super.settings.copy(
        preferredExposureCompensation = 0f,
        torchAvailable = false
    )

    override fun applyParameters(camParams: Camera.Parameters) {
        val exposureCompensation = settings.preferredExposureCompensation
            .coerceAtLeast(-1f)
        applyExposureCompensation(camParams, exposureCompensation)

        // Keep the preview size in landscape orientation.
        camParams.previewSize.apply {
            // Swaps the sides when needed, so 480x640 becomes 640x480, while 640x480 stays the
            // same.
            val width = max(this.width, this.height)
            val height = min(this.width, this.height)
            camParams.setPreviewSize(width, height)
        }
    }

    /**
     * Ignores both the offered ranges and the desired rate, and always returns a range whose
     * bounds are both 30000.
     */
    override fun selectFrameRate(
        frameRateRanges: Array<Range<Int>>,
        desiredFrameRate: Float
    ): Range<Int> = Range(30000, 30000)
}
