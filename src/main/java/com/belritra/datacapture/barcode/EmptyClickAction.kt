/*
 * A shared no-op callback for places that need a non-null click action.
 */
package com.belritra.datacapture.barcode

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
