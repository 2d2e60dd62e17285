package com.belritra.datacapture.barcode.selection.capture

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeSelection

/** The barcode-selection capture mode; SparkScan hands it the barcodes to leave out. */
class BarcodeSelection internal constructor(private val impl: NativeBarcodeSelection) {
    /**
     * The public constructor creates its own engine object.
     */
    constructor() : this(NativeBarcodeSelection())

    fun _impl(): NativeBarcodeSelection = impl
}
