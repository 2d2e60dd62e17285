/*
 * Declares spark scan listener callbacks marked for proxying against NativeSparkScanListener with
 * SparkScanInternal as owner; the scan and session callbacks also receive the session and
 * FrameData and may throw JSONException.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanInternal
import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanSessionInternal
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanListener
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter
import org.json.JSONException

@ProxyReversedAdapter(
    owner = SparkScanInternal::class,
    value = NativeSparkScanListener::class
)
internal interface SparkScanListenerAdapter {

    @ProxyFunction
    fun onObservationStarted(sparkScan: SparkScanInternal)

    /**
     * Proxied under the native name onScan rather than its own name, unlike the other callbacks
     * here.
     */
    @Throws(JSONException::class)
    @ProxyFunction(nativeName = "onScan")
    fun onBarcodeScanned(
        sparkScan: SparkScanInternal,
        session: SparkScanSessionInternal,
        data: FrameData
    )

    @Throws(JSONException::class)
    @ProxyFunction
    fun onSessionUpdated(
        sparkScan: SparkScanInternal,
        session: SparkScanSessionInternal,
        data: FrameData
    )

    @ProxyFunction
    fun onObservationStopped(sparkScan: SparkScanInternal)

    /**
     * Static handlers for observation start and stop whose bodies are empty, so they ignore the
     * SparkScanInternal they receive.
     */
    object NoOpSparkScanObservers {
        @JvmStatic
        @ProxyFunction
        fun observationStartedNoOp(sparkScan: SparkScanInternal) {
        }

        @JvmStatic
        @ProxyFunction
        fun observationStoppedNoOp(sparkScan: SparkScanInternal) {
        }
    }
}
