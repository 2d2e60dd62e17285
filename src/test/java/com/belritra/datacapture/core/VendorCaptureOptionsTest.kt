/*
 * Checks that VendorCaptureOptions.apply turns recognised JSON options into vendor int-array keys
 * on a capture request builder and leaves the keys of absent options unset. Robolectric supplies
 * working camera2 classes.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.impl.CameraMetadataNative
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class VendorCaptureOptionsTest {

    /**
     * Builder.get finds a value by the key's name and type, so a key built afresh here reads what
     * apply set under the same name as an IntArray.
     */
    private fun key(name: String) = CaptureRequest.Key(name, IntArray::class.java)

    /**
     * The builder's constructor is not public, so it is reached by reflection, with an empty
     * metadata template as the starting content.
     */
    private fun builder(): CaptureRequest.Builder = ReflectionHelpers.callConstructor(
        CaptureRequest.Builder::class.java,
        ClassParameter.from(CameraMetadataNative::class.java, CameraMetadataNative()),
        ClassParameter.from(Boolean::class.javaPrimitiveType, false),
        ClassParameter.from(Int::class.javaPrimitiveType, -1),
        ClassParameter.from(String::class.java, "0"),
        ClassParameter.from(Set::class.java, null),
    )

    @Test
    fun readsEachPresentKeyFromJson() {
        val both = builder()
        VendorCaptureOptions.apply(
            both,
            NativeJsonValue.fromString("""{"multiFrameNoiseReduction": true, "contrastLevel": 3}"""),
        )
        // A JSON true is stored as the single value 1, and the number 3 is stored as it stands.
        assertArrayEquals(intArrayOf(1), both.get(key("org.codeaurora.qcamera3.sessionParameters.enableMFNR")))
        assertArrayEquals(intArrayOf(3), both.get(key("org.codeaurora.qcamera3.contrast.level")))

        val none = builder()
        VendorCaptureOptions.apply(none, NativeJsonValue.fromString("""{"other": 1}"""))
        // JSON with neither option leaves the contrast key unset, so get gives null rather than an
        // empty array.
        assertNull(none.get(key("org.codeaurora.qcamera3.contrast.level")))
    }
}
