package com.belritra.datacapture.core

import android.util.Range

// Camera1 and some Camera2 devices give frame rates times 1000 (30 fps as 30000).
private fun Array<Range<Int>>.scaleOf(): Int = if (any { it.upper >= 1000 }) 1000 else 1

/**
 * The two policies for picking the preview frame-rate range closest to a target (in fps).
 */
internal object FrameRateRangeSelector {

    /**
     * Among the ranges that reach the target (or else the fastest ones): the lowest upper bound,
     * then the highest lower bound, for a steady frame rate.
     */
    fun selectDefault(ranges: Array<Range<Int>>, target: Float): Range<Int> =
        candidates(ranges, target).minWith(compareBy<Range<Int>> { it.upper }.thenByDescending { it.lower })

    /**
     * Like [selectDefault], but the widest range: the lowest lower bound, so that exposure can
     * lengthen in dim light.
     */
    fun selectAlternative(ranges: Array<Range<Int>>, target: Float): Range<Int> =
        candidates(ranges, target).minWith(compareBy<Range<Int>> { it.upper }.thenBy { it.lower })

    /**
     * Example: ranges [15000,30000] and [30000,30000] with target 30 scale the target to 30000;
     * both reach it, selectDefault picks [30000,30000] and selectAlternative [15000,30000].
     */
    private fun candidates(ranges: Array<Range<Int>>, target: Float): List<Range<Int>> {
        // Empty input throws IllegalArgumentException.
        require(ranges.isNotEmpty()) { "No frame-rate ranges" }
        val scaledTarget = target * ranges.scaleOf()
        val reaching = ranges.filter { it.upper >= scaledTarget }
        // Ranges below the target are used only when none reaches it.
        if (reaching.isNotEmpty()) return reaching
        // Example: ranges topping out at 15 and 24 with target 30 leave only the ranges up to 24.
        val fastest = ranges.maxOf { it.upper }
        return ranges.filter { it.upper == fastest }
    }
}

internal object FrameRateSelector {

    /**
     * The fastest range whose upper bound stays within [limit] (in fps), preferring the highest
     * lower bound; null when every range goes above the limit.
     */
    fun selectRangeForFrameRate(ranges: Array<Range<Int>>, limit: Float): Range<Int>? {
        // With ranges [7500,15000] and [15000,30000] and a limit of 20, the scaled limit is 20000
        // and [7500,15000] is picked; an empty array gives null.
        val scaledLimit = limit * ranges.scaleOf()
        return ranges.filter { it.upper <= scaledLimit }
            .maxWithOrNull(compareBy<Range<Int>> { it.upper }.thenBy { it.lower })
    }
}
