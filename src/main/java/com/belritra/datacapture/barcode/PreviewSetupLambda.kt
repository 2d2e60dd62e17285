/*
 * Each invocation returns what owner's animationQueue.withContext produces from closeButtonOf for
 * its context value.
 */
package com.belritra.datacapture.barcode

import android.view.View

internal class PreviewSetupLambda(val owner: ScannerView) : () -> View? {
    override fun invoke(): View? = with(owner) {
        animationQueue.withContext { closeButtonOf(it) }
    }
}
