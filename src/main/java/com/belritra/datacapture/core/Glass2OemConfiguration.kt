/*
 * Adjusts the base camera configuration for the model named by modelName and disables the torch.
 * It applies a fixed exposure compensation and forces the preview size to landscape.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import kotlin.math.max
import kotlin.math.min

internal object Glass2OemConfiguration : BaseCameraConfig() {
    override val modelName: String = "glass 2 \\(oem\\)"

    override val settings: CameraSettings = super.settings.copy(
        preferredExposureCompensation = 0f,
        torchAvailable = false
    )

    override fun applyParameters(camParams: Camera.Parameters) {
        // This is hard-coded, so it does not read settings.preferredExposureCompensation, which is
        // 0f here.
        val exposureCompensation = -1.5f
        applyExposureCompensation(camParams, exposureCompensation)

        // Keep the preview size in landscape orientation.
        camParams.previewSize.apply {
            // The larger side becomes the width, so 720x1280 becomes 1280x720.
            val width = max(this.width, this.height)
            val height = min(this.width, this.height)
            camParams.setPreviewSize(width, height)
        }
    }
}
