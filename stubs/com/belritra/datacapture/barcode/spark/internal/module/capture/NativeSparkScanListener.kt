// Stand-in for the native SparkScan listener interface (JNI): what the engine calls back.
package com.belritra.datacapture.barcode.spark.internal.module.capture

import com.belritra.datacapture.core.data.FrameData

interface NativeSparkScanListener {
    fun onObservationStarted(mode: NativeSparkScan)
    fun onScan(mode: NativeSparkScan, session: NativeSparkScanSession, data: FrameData)
    fun onSessionUpdated(mode: NativeSparkScan, session: NativeSparkScanSession, data: FrameData)
    fun onObservationStopped(mode: NativeSparkScan)
}
