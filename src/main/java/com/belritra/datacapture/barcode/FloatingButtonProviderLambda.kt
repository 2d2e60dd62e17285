/*
 * Builds the floating button when invoked by passing a FloatingButtonCreatorLambda to createView
 * on the queue that ScannerView.getOverlayQueue(owner) returns.
 */
package com.belritra.datacapture.barcode

import android.widget.ImageButton

internal class FloatingButtonProviderLambda(private val owner: ScannerView) : Function0<ImageButton> {
    override fun invoke(): ImageButton = ScannerView.getOverlayQueue(owner).createView(FloatingButtonCreatorLambda(owner))
}
