package com.belritra.datacapture.barcode.internal.module.spark.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.belritra.datacapture.core.extensions.Callback
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState

/**
 * Switches the view's camera between off, standby (open, no frames) and on (frames go to the
 * engine), with the torch. The camera switches at once, so each callback runs before the call returns.
 */
internal class SparkScanViewCameraManager(
    private val context: Context,
    private val stateManager: SparkScanStateManager,
) {
    var frameSourceState = FrameSourceState.OFF
        private set
    var torchState = TorchState.OFF
        private set

    /**
     * Checked on each call, since the camera permission can change while the view is alive.
     */
    private fun hasCameraAccess() =
        context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Ignored unless frames are on, so in standby or off the torch stays off.
     */
    fun torch(state: TorchState) {
        if (frameSourceState == FrameSourceState.ON) torchState = state
    }

    /** Opens the camera without frames, so capture can start quickly. */
    fun prepare() {
        // Acts only from off. A camera already in standby or on is left as it is.
        if (frameSourceState == FrameSourceState.OFF) frameSourceState = FrameSourceState.STANDBY
    }

    /** Starts the frames for capture with the stored torch state; [callback] gets whether access is granted. */
    fun prepare(callback: Callback<Boolean>) {
        // Switches to on from any state, including off, so this also restarts a released camera.
        frameSourceState = FrameSourceState.ON
        torchState = stateManager.torchState
        callback.run(hasCameraAccess())
    }

    /** Delivers frames again after a stop. */
    fun resumeFrames() {
        // Acts only from standby. An off camera has to go through prepare first.
        if (frameSourceState == FrameSourceState.STANDBY) frameSourceState = FrameSourceState.ON
    }

    /** Takes the frames from the engine and keeps the camera open; [callback] gets whether access is granted. */
    fun requestCameraAccess(callback: Callback<Boolean>?) {
        standBy()
        callback?.run(hasCameraAccess())
    }

    /**
     * Like the callback form, but onAccess runs whether or not the permission is granted.
     */
    fun requestCameraAccess(onAccess: () -> Unit) {
        standBy()
        onAccess()
    }

    private fun standBy() {
        // An off camera stays off. The torch goes off in every state.
        if (frameSourceState == FrameSourceState.ON) frameSourceState = FrameSourceState.STANDBY
        torchState = TorchState.OFF
    }

    /**
     * Ends a switch that [prepare] began. An idle view would not wait for the camera, a busy one would
     * wait for the switch to finish; here it has always finished, so [onReleased] runs at once.
     */
    fun release(idle: Boolean, onReleased: () -> Unit) {
        onReleased()
    }

    fun release() {
        // Unlike standBy, this also closes a camera that is in standby.
        frameSourceState = FrameSourceState.OFF
        torchState = TorchState.OFF
    }
}
