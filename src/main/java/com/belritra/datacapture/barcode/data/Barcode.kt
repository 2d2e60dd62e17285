/*
 * Wraps the engine's barcode and reads symbology and data from it on each access; _impl hands back
 * the wrapped object.
 */
package com.belritra.datacapture.barcode.data

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode

/** A barcode the engine recognised. */
class Barcode internal constructor(private val impl: NativeBarcode) {
    val symbology: Symbology
        get() = impl.symbology

    val data: String?
        get() = impl.data

    fun _impl(): NativeBarcode = impl
}
