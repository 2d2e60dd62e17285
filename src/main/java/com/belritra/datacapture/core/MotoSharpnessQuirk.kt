/*
 * Configuration for the listed Moto models that always sets sharpness to 0, floors exposure
 * compensation at -1 and zeroes the zoom factor in its settings.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

import kotlin.math.max

internal object MotoSharpnessQuirk : BaseCameraConfig() {

    override val modelPattern = "moto g \\(4\\)|motog3"

    override fun applyParameters(camParams: Camera.Parameters) {
        camParams.set("sharpness", "0")

        BaseCameraConfig.applyExposureCompensation(camParams, max(settings.exposureCompensation, -1f))
    }

    /**
     * Copies the inherited settings, changing only the zoom factor.
     */
    override val settings: CameraSettings2 = super.settings.copy(zoomFactor = 0.0f)
}
