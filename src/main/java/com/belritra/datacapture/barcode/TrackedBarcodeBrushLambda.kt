/*
 * Turns a four-argument brush function into the three-argument function type by binding one
 * tracked barcode. Callers that only supply scan status, list status and color scheme can then get
 * a brush for that barcode.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.ui.style.Brush

internal class TrackedBarcodeBrushLambda(
    val brushFunction: (
        trackedBarcode: TrackedBarcode,
        scanStatus: ScanStatus,
        listStatus: ListStatus,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme
    ) -> Brush,
    val barcode: TrackedBarcode
) : (ScanStatus, ListStatus, NativeBarcodeCountBasicOverlayColorScheme) -> Brush {

    override fun invoke(
        scanStatus: ScanStatus,
        listStatus: ListStatus,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme
    ): Brush {
        // The stored barcode is passed as the first argument, and the brush is whatever
        // brushFunction returns on each call.
        return brushFunction(barcode, scanStatus, listStatus, colorScheme)
    }
}
