/*
 * Receives the barcodes to filter out, one list for SparkScan and one for selection, and can clear
 * them.
 */
package com.belritra.datacapture.barcode.internal.module.spark.capture

import com.belritra.datacapture.barcode.data.Barcode

internal interface SparkScanFilterHandler {
    fun setSparkScanFilteredOutBarcodes(barcodes: List<Barcode>)

    fun setSelectionFilteredOutBarcodes(barcodes: List<Barcode>)

    fun clear()
}
