/*
 * Device quirk for model names of 5033 followed by one lowercase letter, with an optional "_eea"
 * suffix; it keeps the DefaultSharpnessQuirk behavior but picks frame rates through
 * FrameRateSelector.
 */
package com.belritra.datacapture.core

import android.util.Range

internal object Model5033FrameRateQuirk : DefaultSharpnessQuirk() {

    override val modelPattern: String = "5033[a-z](_eea)?"

    override fun selectFrameRate(
        frameRateRanges: Array<Range<Int>>,
        frameRateLimit: Float,
    ): Range<Int>? = FrameRateSelector.selectRangeForFrameRate(frameRateRanges, frameRateLimit)
}
