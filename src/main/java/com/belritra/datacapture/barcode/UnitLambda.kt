package com.belritra.datacapture.barcode

// Callback that does nothing.
internal object UnitLambda : Function0<Unit> {

    /**
     * Used where a callback is required but nothing should happen.
     */
    override operator fun invoke() {
    }
}
