/*
 * Stores copied barcode lists and pushes them to the native objects only when
 * applyFilteredOutBarcodes runs, so the setters and clear merely stage state that takes effect on
 * the next apply call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.spark.capture.SparkScanFilterHandler
import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanInternal
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelection
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList

/**
 * Keeps the barcodes to filter out for either spark scan or barcode selection;
 * setting one of them clears the other.
 */
internal class SparkScanFilterHandlerImpl(
    private val sparkScanInternal: SparkScanInternal,
    private val barcodeSelection: BarcodeSelection
) : SparkScanFilterHandler {

    private var sparkScanFilteredBarcodes: List<Barcode>? = null
    private var selectionFilteredBarcodes: List<Barcode>? = null

    /**
     * Sends whichever list is non-null; because each setter nulls the other, at most one native
     * call happens, and after clear no native call is made at all.
     */
    fun applyFilteredOutBarcodes() {
        sparkScanFilteredBarcodes?.let { barcodes ->
            sparkScanInternal.nativeSparkScan().setFilteredOutBarcodes(barcodes.map(Barcode::_impl).toArrayList())
        }

        selectionFilteredBarcodes?.let { barcodes ->
            barcodeSelection._impl().setFilteredOutBarcodes(barcodes.map(Barcode::_impl).toArrayList())
        }
    }

    override fun setSparkScanFilteredOutBarcodes(barcodes: List<Barcode>) {
        // Copies the list, so later changes to the caller's list do not change what gets applied.
        sparkScanFilteredBarcodes = barcodes.toList()
        selectionFilteredBarcodes = null
    }

    override fun setSelectionFilteredOutBarcodes(barcodes: List<Barcode>) {
        selectionFilteredBarcodes = barcodes.toList()
        sparkScanFilteredBarcodes = null
    }

    override fun clear() {
        selectionFilteredBarcodes = null
        sparkScanFilteredBarcodes = null
    }
}
