/*
 * Calls release on the controller's semaphore each time it is invoked.
 */
package com.belritra.datacapture.barcode

internal class ReleaseOnDisposeAction(private val controller: SparkScanViewController) : () -> Unit {
    override fun invoke() {
        controller.semaphore.release()
    }
}
