/*
 * Quirk for the model "nokia 7.2", where the escaped dot matches only a literal dot; it zeroes
 * exposure compensation and picks frame rates through FrameRateSelector.
 */
package com.belritra.datacapture.core

import android.util.Range

internal object Nokia72FrameRateQuirk : BaseCameraConfig() {

    override val modelPattern: String = "nokia 7\\.2"

    override val settings: CameraSettings2 = super.settings.copy(
        exposureCompensation = 0F,
    )

    override fun selectFrameRate(
        frameRateRanges: Array<Range<Int>>,
        frameRateLimit: Float,
    ): Range<Int>? = FrameRateSelector.selectRangeForFrameRate(frameRateRanges, frameRateLimit)
}
