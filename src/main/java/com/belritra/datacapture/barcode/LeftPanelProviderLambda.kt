/*
 * Supplies the left panel when invoked by passing a LeftPanelCreatorLambda to createView on the
 * queue from ScannerView.getAnimationQueue(owner).
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

internal class LeftPanelProviderLambda(private val owner: ScannerView) : Function0<ViewGroup> {
    override fun invoke(): ViewGroup = ScannerView.getAnimationQueue(owner).createView(LeftPanelCreatorLambda(owner))
}
