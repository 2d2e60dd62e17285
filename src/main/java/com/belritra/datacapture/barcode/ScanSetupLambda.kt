/*
 * Each invocation returns what owner's animationQueue.withContext produces from mainButtonOf for
 * its context value.
 */
package com.belritra.datacapture.barcode

import android.view.View

internal class ScanSetupLambda(val owner: ScannerView) : () -> View? {
    override fun invoke(): View? = with(owner) {
        animationQueue.withContext { mainButtonOf(it) }
    }
}
