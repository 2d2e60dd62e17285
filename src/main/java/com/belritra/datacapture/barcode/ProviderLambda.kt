/*
 * Turns a CountShutterUiHandler into a function that builds its shutter button through
 * helper.createWithContext and may return null.
 */
package com.belritra.datacapture.barcode

import android.view.View

internal class ProviderLambda(private val provider: CountShutterUiHandler) : Function0<View?> {
    override fun invoke(): View? {
        return provider.helper.createWithContext { provider.createShutterButton(it) }
    }
}
