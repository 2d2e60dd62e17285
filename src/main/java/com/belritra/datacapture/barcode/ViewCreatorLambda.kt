/*
 * Adapts ScannerView.centerHintOf into a Context-to-Any function with the owner already bound.
 */
package com.belritra.datacapture.barcode

import android.content.Context

internal class ViewCreatorLambda(private val owner: ScannerView) : Function1<Context, Any> {
    override fun invoke(context: Context): Any = ScannerView.centerHintOf(owner, context)
}
