/*
 * Calls release on the controller's semaphore; ScanToggleHandler passes it as the camera release
 * callback.
 */
package com.belritra.datacapture.barcode

internal class ReleaseOnStopAction(private val controller: SparkScanViewController) : () -> Unit {
    override fun invoke() {
        controller.semaphore.release()
    }
}
