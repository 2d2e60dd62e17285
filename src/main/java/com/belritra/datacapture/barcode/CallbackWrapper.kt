/*
 * Function object that forwards each invocation to the wrapped completion callback.
 */
package com.belritra.datacapture.barcode

internal class CallbackWrapper(
    private val onFinished: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onFinished.invoke()
    }
}
