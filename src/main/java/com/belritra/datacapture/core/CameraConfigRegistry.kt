package com.belritra.datacapture.core

import android.hardware.Camera
import android.os.Build
import android.util.Range

/**
 * The device configs, in the order they are tried: where patterns overlap, the more specific one
 * comes first, and the catch-all last.
 */
internal object CameraConfigRegistry {

    /**
     * forDevice returns the first match, so moving an entry can change which config a device gets.
     */
    val configs: List<CameraConfig> = listOf(
        Camera2Config,
        CoreX4Device,
        Glass1Configuration,
        Glass2OemConfiguration,
        GtS536FrameRateQuirk,
        Model5033FrameRateQuirk,
        MotoSharpnessQuirk,
        Nokia72FrameRateQuirk,
        SamsungT320Quirk,
        ShModelFrameRateQuirk,
        Ct40Quirks.INSTANCE,
        Ct60Quirks.INSTANCE,
        DefaultContinuousCustomMeteringDisabledProfile.INSTANCE,
        DefaultContinuousProfile.INSTANCE,
        FzN1Profile.INSTANCE,
        Galaxy355Quirks.INSTANCE,
        GalaxyJ3Quirks.INSTANCE,
        GalaxyNote10Quirks.INSTANCE,
        GalaxyNote8Quirks.INSTANCE,
        GalaxyNote9Quirks.INSTANCE,
        GalaxyS20Quirks.INSTANCE,
        GalaxyS22Quirks.INSTANCE,
        GalaxyS4Quirks.INSTANCE,
        GalaxyS5Quirks.INSTANCE,
        GalaxyS6Quirks.INSTANCE,
        GalaxyS7Quirks.INSTANCE,
        GalaxyS8PlusQuirks.INSTANCE,
        GalaxyS8Quirks.INSTANCE,
        GalaxyS9PlusQuirks.INSTANCE,
        GalaxyS9Quirks.INSTANCE,
        GalaxyTabQuirks.INSTANCE,
        HtcOneXQuirks.INSTANCE,
        HuaweiEleQuirks.INSTANCE,
        HuaweiMha29Quirks.INSTANCE,
        Model52Quirks.INSTANCE,
        Nexus4Quirks.INSTANCE,
        Nokia8_3Profile.INSTANCE,
        SamsungA520Profile.INSTANCE,
        SamsungA530A730Profile.INSTANCE,
        SamsungG390Profile.INSTANCE,
        SamsungG715Profile.INSTANCE,
        SamsungG736Profile.INSTANCE,
        SonyXperiaProfile.INSTANCE,
        Xp8800Profile.INSTANCE,
        DefaultSharpnessQuirk(),
    )

    /**
     * The first enabled config whose pattern matches [model], or null when the device needs none.
     */
    fun forDevice(model: String = Build.MODEL): CameraConfig? =
        configs.firstOrNull { it.isEnabled && it.matchesDevice(model) }

    /**
     * Sets up an opened Camera1 device as the config for [model] asks: its frame-rate range for
     * [targetFrameRate] (in fps), then its parameter changes; restarts the preview when the config
     * needs it. Returns the config, or null (camera left as it is) when there is none.
     */
    fun configure(camera: Camera, targetFrameRate: Float, model: String = Build.MODEL): CameraConfig? {
        // With no config, the camera keeps whatever parameters it has.
        val config = forDevice(model) ?: return null
        // Camera1 gives a copy of the parameters; changes take effect only when set back below.
        val params = camera.parameters
        // Camera1 reports ranges in fps times 1000, e.g. [15000, 30000]; a null list counts as no
        // ranges.
        val ranges = params.supportedPreviewFpsRange.orEmpty()
            .map { Range(it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]) }
            .toTypedArray()
        // Selectors such as FrameRateRangeSelector throw on an empty array, so none is called
        // without ranges.
        if (ranges.isNotEmpty()) {
            val range = config.selectFrameRate(ranges, targetFrameRate)
                ?: config.selectFallbackFrameRate(ranges, targetFrameRate)
            // With no range from either selector, the preview fps range is left unchanged.
            range?.let { params.setPreviewFpsRange(it.lower, it.upper) }
        }
        // The config's changes come after the frame rate, so a config may override it.
        config.applyParameters(params)
        camera.parameters = params
        // Asked through the function, which the Java configs override.
        if (config.needsRestart()) {
            camera.stopPreview()
            camera.startPreview()
        }
        return config
    }
}
