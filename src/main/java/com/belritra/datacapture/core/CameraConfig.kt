package com.belritra.datacapture.core

import android.hardware.Camera
import android.util.Range

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi

/**
 * How the camera is driven on the device models that [modelPattern] matches (see
 * [CameraConfigRegistry], which picks one for the device).
 */
interface CameraConfig {

    /**
     * The model this config is for, as a pattern; used when [modelPattern] is not overridden.
     */
    val modelName: String
        get() = ""

    /**
     * Regular expression over the whole model name, matched ignoring case (Build.MODEL is mixed
     * case, e.g. "SM-G960F").
     */
    val modelPattern: String
        get() = modelName

    /**
     * The regex is built on every call and must match the whole name: "SM-G96.*" matches
     * "sm-g960f", while "G960" does not.
     */
    fun matchesDevice(deviceName: String): Boolean =
        Regex(modelPattern, RegexOption.IGNORE_CASE).matches(deviceName)

    val needsRestart: Boolean

    /**
     * Whether the preview must be restarted once the parameters are set. Callers use this, never
     * the property: the Java configs override this function.
     */
    fun needsRestart(): Boolean = needsRestart

    /**
     * Changes only camParams; CameraConfigRegistry.configure writes them to the camera afterwards.
     */
    fun applyParameters(camParams: Camera.Parameters)

    /**
     * The frame-rate range for the primary camera from the ranges it offers, or null to use
     * [selectFallbackFrameRate].
     */
    fun selectFrameRate(frameRateRanges: Array<Range<Int>>, targetFrameRate: Float): Range<Int>?

    fun selectFallbackFrameRate(frameRateRanges: Array<Range<Int>>, targetFrameRate: Float): Range<Int>?

    fun selectSecondaryFrameRate(frameRateRanges: Array<Range<Int>>, targetFrameRate: Float): Range<Int>? =
        selectFrameRate(frameRateRanges, targetFrameRate)

    val settings: CameraSettings2

    val cameraApi: NativeCameraApi

    /**
     * A disabled config is never chosen for a device.
     */
    val isEnabled: Boolean
}
