package com.belritra.datacapture.barcode.tracking.data

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.data.NativeTrackedBarcode

/** A barcode followed across frames under a stable identifier. */
class TrackedBarcode internal constructor(private val impl: NativeTrackedBarcode) {
    /**
     * Read from impl on each access, while barcode below is wrapped once at construction.
     */
    val identifier: Int
        get() = impl.identifier

    val barcode: Barcode = Barcode(impl.barcode)

    fun _impl(): NativeTrackedBarcode = impl
}
