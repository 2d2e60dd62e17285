/*
 * Checks the camera configuration chosen for each device model string and the frame-rate range
 * that each policy picks from a fixed set. It then has Robolectric's shadow camera seeded with
 * parameters for one model. A legacy camera source is started against it, and the test checks the
 * settings the source applied and the states it reported.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import android.util.Range
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FrameSourceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class CameraConfigRegistryTest {

    /**
     * Ranges in frames per second times 1000, the preview-fps form of the Android camera API. For
     * example, Range(15000, 15000) is a fixed 15 fps.
     */
    private val ranges = arrayOf(Range(15000, 15000), Range(7500, 30000), Range(30000, 30000), Range(10000, 60000))

    @Test
    fun choosesTheFirstEnabledConfigMatchingTheModel() {
        assertSame(GalaxyJ3Quirks.INSTANCE, CameraConfigRegistry.forDevice("SM-J327"))
        assertSame(SamsungG390Profile.INSTANCE, CameraConfigRegistry.forDevice("SM-G398FN"))
        assertSame(HuaweiMha29Quirks.INSTANCE, CameraConfigRegistry.forDevice("mha-l29"))
        // A matching but disabled profile (Galaxy S4) is not chosen; nor is anything for an
        // unknown model.
        assertNull(CameraConfigRegistry.forDevice("GT-I9505"))
        assertNull(CameraConfigRegistry.forDevice("Pixel 7"))
    }

    @Test
    fun frameRateChoicePerPolicy() {
        // Default: the range reaching 30 fps with the lowest top, then the highest bottom.
        assertEquals(Range(30000, 30000), SamsungG390Profile.INSTANCE.selectFrameRate(ranges, 30f))
        // Alternative: the widest such range.
        assertEquals(Range(7500, 30000), Camera2Config.selectFrameRate(ranges, 30f))
        // None reaches the target: the fastest.
        assertEquals(Range(10000, 60000), SamsungG390Profile.INSTANCE.selectFrameRate(ranges, 120f))
        // Limited: the fastest range that stays within the limit, or none.
        assertEquals(Range(15000, 15000), GtS536FrameRateQuirk.selectFrameRate(ranges, 20f))
        // The limit is 10 fps, and no range tops out at or below 10000.
        assertNull(GtS536FrameRateQuirk.selectFrameRate(ranges, 10f))
        // This policy is given ranges in plain frames per second. Both ranges reach 30, and it
        // picks Range(30, 30).
        assertEquals(Range(30, 30), Nokia72FrameRateQuirk.selectFrameRate(arrayOf(Range(15, 30), Range(30, 30)), 30f))
    }

    @Test
    fun cameraSourceSetsUpTheCameraForTheDeviceModel() {
        // Registers camera 0 as the only camera, facing back.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Under this model string the registry supplies the config the source uses.
        ShadowBuild.setModel("SM-G390F")
        @Suppress("DEPRECATION")
        val params = Camera.open(0).run { parameters.also { release() } }
        // Offers three preview ranges in the platform's string form, with sharpness limits of -2
        // to 2 and a current sharpness of 1.
        params.set("preview-fps-range-values", "(15000,15000),(7500,30000),(30000,30000)")
        params.set("min-sharpness", "-2")
        params.set("max-sharpness", "2")
        params.set("sharpness", "1")

        val states = mutableListOf<FrameSourceState>()
        val source = LegacyCameraFactory().createDelegate(CameraPosition.WORLD_FACING, CameraSettings(30f), {}, { states += it })
        source.start()

        @Suppress("DEPRECATION")
        val applied = Camera.open(0).parameters
        // The source changed sharpness from 1 to 0 and set the preview range to the fixed 30 fps
        // range.
        assertEquals("0", applied.get("sharpness"))
        val fps = IntArray(2).also { applied.getPreviewFpsRange(it) }
        assertEquals(listOf(30000, 30000), fps.toList())
        // A successful start reports STARTING and then ON, in that order.
        assertEquals(listOf(FrameSourceState.STARTING, FrameSourceState.ON), states)
        // No camera at the front: the source stays off.
        val front = LegacyCameraFactory().createDelegate(CameraPosition.USER_FACING, CameraSettings(), {}, { states += it })
        front.start()
        assertEquals(FrameSourceState.OFF, states.last())
    }
}
