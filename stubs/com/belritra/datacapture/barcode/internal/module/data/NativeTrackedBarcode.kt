// Stand-in for the native engine's tracked barcode (JNI): a barcode followed across frames, with
// the location the tracker predicts for it.
package com.belritra.datacapture.barcode.internal.module.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral

class NativeTrackedBarcode(
    val identifier: Int,
    val barcode: NativeBarcode,
    predictedLocation: Quadrilateral,
) {
    val predictedLocationIgnoringLicense: Quadrilateral = predictedLocation
}
