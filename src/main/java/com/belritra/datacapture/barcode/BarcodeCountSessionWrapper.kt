/*
 * Wraps a native barcode count session so callers read its tracked barcodes, frame sequence id and
 * scan-failure flag, or reset and serialize it, through Kotlin members that delegate to the
 * session on every access.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountSession
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class BarcodeCountSessionWrapper(
    val session: NativeBarcodeCountSession,
    proxyCache: ProxyCache = getGlobalProxyCache()
) {
    /**
     * Recomputed through the factory on every read, since nothing is cached here.
     */
    val trackedBarcodes: Map<Int, TrackedBarcode>
        get() = BarcodeNativeTypeFactory.convert(session.trackedBarcodes)

    val frameSeqId: Long
        get() = session.frameSeqIdAndroid

    val isScanningFailed: Boolean
        get() = session.hasScanningFailed()

    fun reset() {
        session.reset()
    }

    fun toJson(): String {
        return session.toJson()
    }
}
