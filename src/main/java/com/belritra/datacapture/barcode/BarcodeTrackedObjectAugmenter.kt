/*
 * Adapts TrackedBarcode to the animated augmenter base. Each barcode is keyed by its identifier
 * converted to a string. It is positioned by mapping its predicted frame location into view
 * coordinates through the host. The nested factory builds one augmenter per host.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.ui.overlay.AnimatedTrackedObjectAugmenter
import com.belritra.datacapture.core.internal.sdk.ui.overlay.TrackedObjectAugmenter
import com.belritra.datacapture.core.internal.sdk.ui.overlay.Transformation

internal class BarcodeTrackedObjectAugmenter(
    host: TrackedObjectAugmenter.Host<TrackedBarcode>
) : AnimatedTrackedObjectAugmenter<TrackedBarcode>(host) {

    override fun TrackedBarcode.getTrackingId(): String {
        return identifier.toString()
    }

    override fun TrackedBarcode.getViewLocation(transformation: Transformation): Quadrilateral {
        val location = _impl().predictedLocationIgnoringLicense
        // The host maps frame coordinates to view coordinates first; the transformation is then
        // applied to the result in view space.
        return transformation.transform(host.mapFrameQuadrilateralToView(location))
    }

    class BarcodeAugmenterFactory : TrackedObjectAugmenter.Factory<TrackedBarcode> {
        override fun forHost(host: TrackedObjectAugmenter.Host<TrackedBarcode>): TrackedObjectAugmenter<TrackedBarcode> {
            return BarcodeTrackedObjectAugmenter(host)
        }
    }
}
