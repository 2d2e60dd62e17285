package com.belritra.datacapture.core

/**
 * The same settings under the name some configs use.
 */
typealias CameraSettings = CameraSettings2

/**
 * Camera settings a device config hands to the camera source. The first seven properties are, in
 * order, the bits 0 to 6 of the mask that [create] takes.
 */
data class CameraSettings2(
    /** Bit 0: use the highest preview resolution rather than the one closest to the request. */
    val overwriteWithHighestResolution: Boolean = false,
    /** Bit 1: the zoom applied to the camera; 0 turns zoom off. */
    val zoomFactor: Float = 1f,
    /** Bit 2. */
    val preferredExposureCompensation: Float = 0f,
    /** Bit 3. */
    val exposureCompensation: Float = 0f,
    /** Bit 4: no custom metering (focus and exposure) areas. */
    val customMeteringDisabled: Boolean = false,
    /** Bit 5: the lens position is set by hand rather than by continuous auto focus. */
    val manualLensPosition: Boolean = false,
    /** Bit 6: the camera API to prefer, as the ordinal of NativeCameraApi (0 = Camera1). */
    val api: Int = 0,
    val focusAreasEnabled: Boolean = true,
    val softDuplicateFilterEnabled: Boolean = true,
    val torchAvailable: Boolean = true,
) {
    /**
     * The defaults; the argument is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()

    companion object {
        /**
         * A copy of [base] with the given values. A set bit in [keepMask] keeps the base value
         * instead: bit 0 for [overwriteWithHighestResolution], 3 for [exposureCompensation], 4 for
         * [customMeteringDisabled], 5 for [manualLensPosition], 6 for [api]. Bits 1 and 2 stand
         * for [zoomFactor] and [preferredExposureCompensation], which this has no argument for:
         * they are always kept, like the other properties.
         */
        @JvmStatic
        fun create(
            base: CameraSettings2,
            overwriteWithHighestResolution: Boolean,
            exposureCompensation: Float,
            customMeteringDisabled: Boolean,
            manualLensPosition: Boolean,
            api: Int,
            keepMask: Int,
        ): CameraSettings2 {
            fun keep(bit: Int) = keepMask and (1 shl bit) != 0
            return base.copy(
                overwriteWithHighestResolution =
                    if (keep(0)) base.overwriteWithHighestResolution else overwriteWithHighestResolution,
                exposureCompensation = if (keep(3)) base.exposureCompensation else exposureCompensation,
                customMeteringDisabled = if (keep(4)) base.customMeteringDisabled else customMeteringDisabled,
                manualLensPosition = if (keep(5)) base.manualLensPosition else manualLensPosition,
                api = if (keep(6)) base.api else api,
            )
        }
    }
}
