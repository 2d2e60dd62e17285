/*
 * Handles a scanning toggle by asking the camera manager to release, passing whether the state
 * manager is idle and a callback that releases the semaphore.
 */
package com.belritra.datacapture.barcode

internal class ScanToggleHandler(
    private val controller: SparkScanViewController,
    private val onDone: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isScanningEnabled: Boolean) {
        controller.cameraManager.release(
            idle = controller.stateManager.isIdle(),
            onReleased = ReleaseOnStopAction(controller)
        )
        // onDone runs after the release call returns, and only if the controller reports ready at
        // that moment.
        if (controller.isReady) {
            onDone()
        }
    }
}
