/*
 * Configuration tied to its model pattern that switches the device to the Camera2 API and the
 * alternative frame-rate selector, while the fallback keeps the inherited default selector.
 */
package com.belritra.datacapture.core

import android.util.Range

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi

internal object Camera2Config: BaseCameraConfig() {

    override val modelPattern: String
        get() = "901kc"

    override val cameraApi: NativeCameraApi
        get() = NativeCameraApi.CAMERA2

    override fun selectFrameRate(frameRateRanges: Array<Range<Int>>, targetFrameRate: Float): Range<Int> {
        return FrameRateRangeSelector.selectAlternative(frameRateRanges, targetFrameRate)
    }

}
