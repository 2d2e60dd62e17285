/*
 * Supplies the center hint view by passing a ViewCreatorLambda to createView on the queue from
 * ScannerView.getAnimationQueue(owner).
 */
package com.belritra.datacapture.barcode

internal class ViewProviderLambda(private val owner: ScannerView) : Function0<Any> {
    override fun invoke(): Any = ScannerView.getAnimationQueue(owner).createView(ViewCreatorLambda(owner))
}
