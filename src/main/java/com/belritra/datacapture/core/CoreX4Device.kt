/*
 * Configuration for the core-x4 model pattern that keeps every Camera1 default except frame-rate
 * choice, which uses the alternative selector.
 */
package com.belritra.datacapture.core

import android.util.Range

internal object CoreX4Device: BaseCameraConfig() {

    override val modelPattern: String = "core-x4"

    override fun selectFrameRate(frameRateRanges: Array<Range<Int>>, targetFrameRate: Float): Range<Int> {
        return FrameRateRangeSelector.selectAlternative(frameRateRanges, targetFrameRate)
    }

}
