// Stand-in for the native barcode-selection mode (JNI): only the filter SparkScan hands it.
package com.belritra.datacapture.barcode.internal.module.data

class NativeBarcodeSelection {
    var filteredOutBarcodes: List<NativeBarcode> = emptyList()
        private set

    fun setFilteredOutBarcodes(barcodes: ArrayList<NativeBarcode>) {
        filteredOutBarcodes = barcodes
    }
}
