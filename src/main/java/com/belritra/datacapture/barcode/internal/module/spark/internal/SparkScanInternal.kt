/*
 * Lets internal code ask an implementer for its NativeSparkScan.
 */
package com.belritra.datacapture.barcode.internal.module.spark.internal

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScan

interface SparkScanInternal {
    fun nativeSparkScan(): NativeSparkScan
}
