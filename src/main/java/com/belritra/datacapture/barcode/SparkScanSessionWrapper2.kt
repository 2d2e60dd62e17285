/*
 * Wraps a NativeSparkScanSession and passes each call straight through to it: the frame sequence
 * id, the newly recognized barcodes, clearing, and JSON export. Only getNewlyRecognizedBarcodes
 * converts its result, turning the native list into Barcode objects through
 * BarcodeNativeTypeFactory. The other calls return the native values unchanged.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSession
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

class SparkScanSessionWrapper2 constructor(
    private val _NativeSparkScanSession: NativeSparkScanSession,
    proxyCache: ProxyCache
) {

    /**
     * Takes the cache from getGlobalProxyCache when the caller supplies none.
     */
    constructor(session: NativeSparkScanSession): this(session, getGlobalProxyCache())

    fun getFrameSeqId(): Long {
        return _NativeSparkScanSession.getFrameSeqIdAndroid()
    }

    fun getNewlyRecognizedBarcodes(): List<Barcode> {
        val nativeBarcodes = _NativeSparkScanSession.getNewlyRecognizedBarcodes()
        return BarcodeNativeTypeFactory.convertNativeBarcodeList(nativeBarcodes)
    }

    fun clear() {
        _NativeSparkScanSession.clear()
    }

    fun toJson(): String {
        return _NativeSparkScanSession.toJson()
    }

}
