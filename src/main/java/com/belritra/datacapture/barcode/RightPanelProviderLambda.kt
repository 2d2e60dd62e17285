/*
 * Supplies the right panel when invoked by passing a RightPanelCreatorLambda to createView on the
 * queue from ScannerView.getAnimationQueue(owner).
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

internal class RightPanelProviderLambda(private val owner: ScannerView) : Function0<ViewGroup> {
    override fun invoke(): ViewGroup = ScannerView.getAnimationQueue(owner).createView(RightPanelCreatorLambda(owner))
}
