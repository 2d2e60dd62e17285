/*
 * Copies optional vendor capture options from a JSON props object onto a camera2 request builder.
 * apply reads each key that is present and turns it into an int. It then passes the int through
 * setTag, which builds a vendor key of IntArray type and sets a one-element array.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CaptureRequest
import android.os.Build
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

object VendorCaptureOptions {
    @JvmStatic
    fun apply(
        requestBuilder: CaptureRequest.Builder,
        props: NativeJsonValue
    ) {
        // A key missing from props is skipped, so the builder keeps its earlier value for that
        // option.
        if ("multiFrameNoiseReduction" in props) {
            val value = props.getBoolForKey("multiFrameNoiseReduction")
            // The vendor key takes an int, so true becomes 1 and false becomes 0.
            val mfnrValue = if (value) 1 else 0
            requestBuilder.setMfnrEnabled(mfnrValue)
        }

        if ("contrastLevel" in props) {
            val level = props.getIntForKey("contrastLevel")
            requestBuilder.setContrastLevel(level)
        }
    }

    private fun CaptureRequest.Builder.setMfnrEnabled(value: Int) {
        setTag(value, "org.codeaurora.qcamera3.sessionParameters.enableMFNR")
    }

    private fun CaptureRequest.Builder.setContrastLevel(value: Int) {
        setTag(value, "org.codeaurora.qcamera3.contrast.level")
    }

    private fun CaptureRequest.Builder.setTag(value: Int, captureVendorParamsKey: String) {
        val vendorKeysStr =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                captureVendorParamsKey
            } else return

        // The key is built with the IntArray class, which lets the unchecked cast match the value
        // type.
        @Suppress("UNCHECKED_CAST")
        val vendorKey = CaptureRequest.Key(
            vendorKeysStr,
            IntArray::class.java
        ) as CaptureRequest.Key<IntArray>

        // If set throws, the failure is logged and swallowed, so apply carries on with the
        // remaining options.
        try {
            set(vendorKey, intArrayOf(value))
        } catch (ex: Exception) {
            Logger.log("could not set $vendorKeysStr")
        }
    }
}
