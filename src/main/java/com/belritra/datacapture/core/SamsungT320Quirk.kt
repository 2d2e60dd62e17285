/*
 * Configuration for the SM-T320 models that zeroes sharpness and contrast, disables the mce
 * parameter, and fixes exposure compensation at -1 with the soft duplicate filter turned off.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

import kotlin.math.max

internal object SamsungT320Quirk : BaseCameraConfig() {

    override val modelPattern = "sm-t320.*"

    override fun applyParameters(camParams: Camera.Parameters) {
        camParams.set("sharpness", 0)
        camParams.set("mce", "disable")
        camParams.set("contrast", 0)

        BaseCameraConfig.applyExposureCompensation(camParams, max(settings.exposureCompensation, -1f))
    }

    /**
     * Since exposureCompensation is -1 here, the floor in applyParameters always passes exactly
     * -1.
     */
    override val settings: CameraSettings2 =
        super.settings.copy(softDuplicateFilterEnabled = false, exposureCompensation = -1f)
}
