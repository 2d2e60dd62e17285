/*
 * Wraps a NativeSparkScan, keeping its data-capture-mode form from construction and forwarding the
 * scan enabled flag to it; the secondary constructor supplies getGlobalProxyCache() as the cache.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScan
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class SparkScanNativeWrapper(
    val nativeSparkScan: NativeSparkScan,
    proxyCache: ProxyCache
) {

    /**
     * Computed once at construction, so every read returns the same object instead of calling
     * asDataCaptureMode again.
     */
    val dataCaptureMode: NativeDataCaptureMode = nativeSparkScan.asDataCaptureMode()

    constructor(
        nativeSparkScan: NativeSparkScan
    ) : this(nativeSparkScan, getGlobalProxyCache())

    fun setScanEnabled(enabled: Boolean) {
        nativeSparkScan.setEnabled(enabled)
    }

    val isScanEnabled: Boolean
        get() = nativeSparkScan.isEnabled
}
