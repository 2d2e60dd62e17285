/*
 * Returns animationQueue.getOrCreate's result and gives it a factory that calls
 * owner.createToggleView with a Context.
 */
package com.belritra.datacapture.barcode

import android.content.Context

internal class SetupLambda(
    private val owner: ScannerView
) : Function0<Any?> {

    override fun invoke(): Any? {
        return owner.animationQueue.getOrCreate { context: Context -> owner.createToggleView(context) }
    }
}
