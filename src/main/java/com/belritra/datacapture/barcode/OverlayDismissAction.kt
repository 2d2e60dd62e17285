/*
 * Callback on a ViewGroup it ignores: hides the host's toggle view with animation, then runs
 * onDone even if toggleView is null.
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

internal class OverlayDismissAction(
    private val host: ScannerView,
    private val onDone: () -> Unit
) : (ViewGroup) -> Unit {
    override fun invoke(firstChild: ViewGroup) {
        host.toggleView?.setVisible(false, animate = true)
        onDone()
    }

}
