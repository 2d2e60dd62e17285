/*
 * Supplies the defaults that each device-specific camera configuration inherits: Camera1 as the
 * API, disabled, no restart, no parameter changes and the default frame-rate selector for both
 * primary and fallback choices. Subclasses override only what differs and call the shared exposure
 * helper from applyParameters.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import android.util.Range

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi

import kotlin.math.max
import kotlin.math.min

internal abstract class BaseCameraConfig : CameraConfig {

    /**
     * Final, so subclasses cannot change how a device is matched; it only delegates to the
     * interface's default body.
     */
    final override fun matchesDevice(deviceName: String): Boolean {
        return super.matchesDevice(deviceName)
    }

    override val needsRestart: Boolean = false

    override fun applyParameters(camParams: Camera.Parameters) = Unit

    override fun selectFrameRate(
        frameRateRanges: Array<Range<Int>>,
        targetFrameRate: Float,
    ): Range<Int>? {
        return FrameRateRangeSelector.selectDefault(frameRateRanges, targetFrameRate)
    }

    /**
     * Uses the same selector as the primary path, so a subclass that overrides only
     * selectFrameRate still falls back to the default choice.
     */
    override fun selectFallbackFrameRate(
        frameRateRanges: Array<Range<Int>>,
        targetFrameRate: Float,
    ): Range<Int> {
        return FrameRateRangeSelector.selectDefault(frameRateRanges, targetFrameRate)
    }

    /**
     * Subclasses replace this by copying it with changed fields rather than building a new
     * instance.
     */
    override val settings: CameraSettings2 = CameraSettings2(0)

    /**
     * Not part of the interface; only code that holds this class type can reach it.
     */
    val previewSettings: PreviewSettings = PreviewSettings(0)

    override val cameraApi: NativeCameraApi
        get() = NativeCameraApi.CAMERA1

    override val isEnabled: Boolean = false

    protected companion object {
        // Converts the compensation value into steps and clamps it to the supported range.
        @JvmStatic
        protected fun applyExposureCompensation(camParams: Camera.Parameters, dcCompensation: Float) {
            // For example, a step of 0.5 and a compensation of -1.0 give round(-2.0) = -2, which
            // stays -2 when the supported range is -4..4.
            val compensationStep = camParams.exposureCompensationStep
            val minCompensation = camParams.minExposureCompensation

            camParams.exposureCompensation = min(
                camParams.maxExposureCompensation,
                max(minCompensation, Math.round(dcCompensation / compensationStep)),
            )
        }
    }

}
