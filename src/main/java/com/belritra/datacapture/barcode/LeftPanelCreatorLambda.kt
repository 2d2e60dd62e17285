/*
 * Adapts ScannerView.leftPanelOf into a Context-to-LinearLayout function with the owner already
 * bound.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.LinearLayout

internal class LeftPanelCreatorLambda(private val owner: ScannerView) : Function1<Context, LinearLayout> {
    override fun invoke(context: Context): LinearLayout = ScannerView.leftPanelOf(owner, context)
}
