/*
 * Adapts ScannerView.floatingButtonOf into a Context-to-ImageButton function with the owner
 * already bound.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.ImageButton

internal class FloatingButtonCreatorLambda(private val owner: ScannerView) : Function1<Context, ImageButton> {
    override fun invoke(context: Context): ImageButton = ScannerView.floatingButtonOf(owner, context)
}
