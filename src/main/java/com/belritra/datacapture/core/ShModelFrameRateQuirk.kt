/*
 * Quirk for models "sh-m08" or "sh-01L" that picks both the primary and the secondary frame-rate
 * range with the same FrameRateSelector call and reports the Camera2 API.
 */
package com.belritra.datacapture.core

import android.util.Range

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi

internal object ShModelFrameRateQuirk : BaseCameraConfig() {

    override val modelPattern: String = "sh-m08|sh-01L"

    override fun selectFrameRate(
        frameRateRanges: Array<Range<Int>>,
        frameRateLimit: Float,
    ): Range<Int>? =
        FrameRateSelector.selectRangeForFrameRate(frameRateRanges, frameRateLimit)

    override fun selectSecondaryFrameRate(
        frameRateRanges: Array<Range<Int>>,
        frameRateLimit: Float,
    ): Range<Int>? =
        FrameRateSelector.selectRangeForFrameRate(frameRateRanges, frameRateLimit)

    /**
     * A getter with a constant result, so each read returns CAMERA2.
     */
    override val cameraApi: NativeCameraApi
        get() = NativeCameraApi.CAMERA2
}
