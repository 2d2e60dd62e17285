/*
 * Drives the scan view through one state held in currentState, switching it in response to
 * scan-button gestures, toggles, SparkScan barcode events and feedback requests. Every state
 * change goes through transitionTo, which sets the SparkScan mode or disables it, may wait on a
 * one-permit semaphore and call the camera manager, and then refreshes the mini preview, parent
 * clickability and scan button on the main thread. Timing is delegated to a ScanHandler through
 * numbered messages, many scheduled with delays read from stateManager. The handler is injected or
 * created in start and nulled in release, so with no handler all message work and off-main-thread
 * view updates are skipped. User preferences such as torch, scanning mode and behavior, hand mode,
 * feedback and hold live in stateManager; each toggle updates it, refreshes the button and then
 * reschedules timers.
 */
package com.belritra.datacapture.barcode

import android.os.Looper
import android.view.View
import com.belritra.datacapture.barcode.internal.module.spark.data.SparkScanStateManager
import com.belritra.datacapture.barcode.internal.module.spark.data.SparkScanViewCameraManager
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanViewFeedbackManager
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanViewScanButtonTouchListener
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanViewScanButtonView
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreview
import com.belritra.datacapture.barcode.spark.capture.SparkScan
import com.belritra.datacapture.barcode.spark.capture.SparkScanListener
import com.belritra.datacapture.barcode.spark.capture.SparkScanSession
import com.belritra.datacapture.barcode.spark.capture.SparkScanViewUiListener
import com.belritra.datacapture.barcode.spark.feedback.SparkScanViewFeedback
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningMode
import com.belritra.datacapture.barcode.spark.ui.SparkScanView
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewSettings
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.extensions.Callback
import com.belritra.datacapture.core.source.TorchState
import java.util.concurrent.Semaphore

/**
 * A null handler makes start create a ScanHandler bound to this controller; a non-null one is kept
 * and reused by start.
 */
internal class SparkScanViewController constructor(
    internal val sparkScanView: SparkScanView,
    internal val stateManager: SparkScanStateManager,
    private val sparkScan: SparkScan,
    private val settings: SparkScanViewSettings,
    internal val cameraManager: SparkScanViewCameraManager,
    private val miniPreview: SparkScanViewMiniPreview,
    private val scanButton: SparkScanViewScanButtonView,
    private val viewFeedbackManager: SparkScanViewFeedbackManager,
    private val scanButtonTouchListener: SparkScanViewScanButtonTouchListener,
    private var handler: ScanHandler?,
) : SparkScanViewScanButtonView.Listener,
    SparkScanListener {

    /**
     * Set only through setUiListener and cleared to null by release.
     */
    internal var uiListener: SparkScanViewUiListener? = null
        private set

    /**
     * Passes a null handler, so the handler is built later by start.
     */
    constructor(
        sparkScanView: SparkScanView,
        stateManager: SparkScanStateManager,
        sparkScan: SparkScan,
        settings: SparkScanViewSettings,
        cameraManager: SparkScanViewCameraManager,
        miniPreview: SparkScanViewMiniPreview,
        scanButton: SparkScanViewScanButtonView,
        feedbackManager: SparkScanViewFeedbackManager,
        scanButtonTouchListener: SparkScanViewScanButtonTouchListener,
    ) : this(
        sparkScanView,
        stateManager,
        sparkScan,
        settings,
        cameraManager,
        miniPreview,
        scanButton,
        feedbackManager,
        scanButtonTouchListener,
        null
    )

    /**
     * One permit with fairness on, so threads blocked in an animated transitionTo get the permit
     * in the order they asked for it.
     */
    internal val semaphore = Semaphore(1, true)

    /**
     * False while [transitionTo] is waiting to acquire the semaphore.
     */
    @Volatile
    private var ready = true

    internal val isReady: Boolean
        get() = ready

    internal val scanButtonView: SparkScanViewScanButtonView
        get() = scanButton

    /**
     * The current state of the view controller.
     */
    private var currentState: ScanState = ScanState.Idle

    /**
     * Reschedules the scan timers without restarting the mini preview animation.
     */
    private fun rescheduleScanTimers() {
        // Returning early in the error state leaves the queue alone, so message 4 scheduled by
        // showFeedback for an error is not cleared by a toggle.
        if (currentState is ScanState.Error) return

        // Message codes are handled by ScanHandler.
        if (stateManager.scanningBehavior == SparkScanScanningBehavior.CONTINUOUS &&
            ScanStateUtils.isCapturing(currentState) &&
            stateManager.scanningMode is SparkScanScanningMode.Default
        ) {
            handler?.removeCallbacksAndMessages(null)

            handler?.run {
                removeMessages(2)
                removeMessages(3)
                removeMessages(1)
                scheduleMessage(stateManager.scanDelay, 1)
            }
            handler?.scheduleMessage(-1L, 3)
        } else {
            handler?.run {
                removeMessages(2)
                removeMessages(3)
                removeMessages(1)
                scheduleMessage(stateManager.scanDelay, 1)
            }
        }
    }

    /**
     * Single behavior while scanning re-arms message 1 after scanDelay. Otherwise scanning sends
     * message 1 at once, paused clears the queue and sends message 2, and any other state starts
     * scanning.
     */
    override fun onScanButtonReleased() {
        viewFeedbackManager.cancelFeedback()
        if (currentState is ScanState.Scanning && stateManager.scanningBehavior == SparkScanScanningBehavior.SINGLE) {
            handler?.run {
                removeMessages(2)
                removeMessages(3)
                removeMessages(1)
                scheduleMessage(stateManager.scanDelay, 1)
            }
        } else {
            if (currentState is ScanState.Scanning) {
                handler?.sendEmptyMessage(1)
            } else if (currentState is ScanState.Paused) {
                handler?.removeCallbacksAndMessages(null)
                handler?.sendEmptyMessage(2)
            } else {
                startScanning()
            }
        }
    }

    /**
     * Ignored unless hold-to-scan is enabled. In the error state only the button is redrawn, so
     * the error state is kept; otherwise scanning stops with animation.
     */
    override fun onHoldToScanReleased() {
        if (!settings.holdToScanEnabled) return

        stateManager.holdActive = false

        if (currentState is ScanState.Error) {
            updateScanButton(this, currentState)
        } else {
            viewFeedbackManager.cancelFeedback()
            stopScanning(true)
        }
    }

    /**
     * ON becomes OFF and any other value becomes ON. The camera torch is switched only while
     * capturing, but the new value is always stored so the button shows it.
     */
    override fun onTorchToggled() {
        viewFeedbackManager.cancelFeedback()
        val newTorchState = when (stateManager.torchState) {
            TorchState.ON -> TorchState.OFF
            else -> TorchState.ON
        }
        if (ScanStateUtils.isCapturing(currentState)) {
            cameraManager.torch(newTorchState)
        }
        stateManager.torchState = newTorchState
        scanButton.refresh(currentState)
        rescheduleScanTimers()
    }

    fun stopMiniPreviewAnimation() {
        miniPreview.stopAnimation()
    }

    /**
     * Single behavior: the preview is revealed and, unless already stopped, message 8 is scheduled
     * after 1,500 ms before stopScanning. That order matters: stopScanning sees message 8 pending
     * and skips clearing the queue, and updateMiniPreview keeps the animation running meanwhile.
     * Continuous behavior re-arms messages 3 and 1 only when not stopped and no hold is active.
     */
    fun restartScanning() {
        if (currentState == ScanState.Error) return

        handler?.removeMessages(1)

        if (stateManager.scanningBehavior == SparkScanScanningBehavior.SINGLE) {
            miniPreview.reveal()
            if (currentState != ScanState.Stopped) {
                handler?.scheduleMessage(1_500L, 8)
                stopScanning(true)
            }
        } else if (currentState != ScanState.Stopped && !stateManager.holdActive) {
            handler?.scheduleMessage(-1L, 3)
            handler?.scheduleMessage(stateManager.scanDelay, 1)
        }
    }

    /**
     * After this the handler is null, so later handler calls do nothing and runOnMainThread drops
     * work from other threads. The controller is also unregistered from SparkScan, so
     * onBarcodeScanned is no longer delivered.
     */
    fun release() {
        viewFeedbackManager.release()
        sparkScan.releaseFeedback()
        sparkScan.removeListener(this)
        scanButtonTouchListener.setMiniPreview(null)
        miniPreview.removeAllViews()
        scanButton.removeAllViews()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        cameraManager.release()
        uiListener = null
    }

    /**
     * Idle is left as is; any other state moves to Stopped without animation, so the semaphore is
     * not touched, and camera access is then requested with no callback.
     */
    fun pauseScanning() {
        handler?.removeCallbacksAndMessages(null)
        when (currentState) {
            is ScanState.Idle -> {}
            else -> {
                transitionTo(ScanState.Stopped, animated = false)
                cameraManager.requestCameraAccess(null)
            }
        }
    }

    /**
     * Outside continuous behavior, capture is disabled right away so no further barcode is read
     * before message 6 is handled.
     */
    override fun onBarcodeScanned(
        sparkScan: SparkScan,
        session: SparkScanSession,
        data: FrameData?,
    ) {
        if (stateManager.scanningBehavior != SparkScanScanningBehavior.CONTINUOUS) {
            sparkScan._disable()
        }

        handler?.sendEmptyMessage(6)
    }

    /**
     * Resumes the camera frames when coming back from the stopped state.
     */
    fun resumeCamera() {
        // Only the stopped state resumes frames; all other states leave the camera untouched.
        if (currentState is ScanState.Stopped) {
            cameraManager.resumeFrames()
        }
    }

    fun cancelAndReset() {
        handler?.removeCallbacksAndMessages(null)
        resetScanning()
    }

    /**
     * startScanning applies the same mode update again on the main thread and moves to the
     * scanning state.
     */
    fun updateMiniPreviewMode() {
        miniPreview.updateMode(stateManager.scanningMode)
        startScanning()
    }

    /**
     * The queue is cleared first so no earlier timer fires during the transition. The animation is
     * started only when not already capturing. The animated transition may block on the semaphore.
     * In continuous default mode, message 3 is added, and every path ends with message 1 scheduled
     * after scanDelay.
     */
    fun startScanning() {
        handler?.removeCallbacksAndMessages(null)

        runOnMainThread { miniPreview.updateMode(stateManager.scanningMode) }

        if (!ScanStateUtils.isCapturing(currentState)) {
            miniPreview.startAnimation()
        }

        transitionTo(ScanState.Scanning(stateManager.scanningMode), animated = true)

        if (stateManager.scanningBehavior == SparkScanScanningBehavior.CONTINUOUS) {
            if (stateManager.scanningMode is SparkScanScanningMode.Default) {
                handler?.removeCallbacksAndMessages(null)

                handler?.run {
                    removeMessages(2)
                    removeMessages(3)
                    removeMessages(1)
                    scheduleMessage(stateManager.scanDelay, 1)
                }
                handler?.scheduleMessage(-1L, 3)
            }
        }

        handler?.scheduleMessage(stateManager.scanDelay, 1)
    }

    fun enterPausedState() {
        transitionTo(ScanState.Paused, animated = true)
    }

    /**
     * Scan events are collected before the transition disables SparkScan.
     */
    fun finishScanning() {
        sparkScan._triggerScanEventsCollection()
        transitionTo(ScanState.Stopped, animated = true)
    }

    /**
     * Pending feedback is cancelled before moving to Stopped.
     */
    fun resetScanning() {
        viewFeedbackManager.cancelFeedback()
        finishScanning()
    }

    /**
     * Target becomes Default and Default becomes Target, keeping the mode's scanningBehavior. Only
     * an active scanning state is re-entered, so SparkScan switches to the new mode; other states
     * just store it for the next start.
     */
    override fun toggleScanningMode() {
        viewFeedbackManager.cancelFeedback()
        val newScanningMode = when (val mode = stateManager.scanningMode) {
            is SparkScanScanningMode.Target -> SparkScanScanningMode.Default(mode.scanningBehavior)
            is SparkScanScanningMode.Default -> SparkScanScanningMode.Target(mode.scanningBehavior)
        }
        stateManager.scanningMode = newScanningMode
        if (currentState is ScanState.Scanning) {
            transitionTo(ScanState.Scanning(stateManager.scanningMode), true)
        }
        scanButton.refresh(currentState)
        rescheduleScanTimers()
    }

    /**
     * The new value is pushed to both the view feedback manager and SparkScan so their sound
     * settings stay in step.
     */
    override fun toggleFeedbackSound() {
        val newAudioFeedback = !stateManager.audioFeedback
        stateManager.audioFeedback = newAudioFeedback
        scanButton.refresh(currentState)
        viewFeedbackManager.setSoundEnabled(stateManager.audioFeedback)
        sparkScan.updateFeedbackSoundAndHaptic(stateManager.audioFeedback, stateManager.hapticFeedback)
        viewFeedbackManager.cancelFeedback()
        rescheduleScanTimers()
    }

    /**
     * The new hand mode reaches the button through refresh, and later through updateScanButton for
     * states that pass it.
     */
    override fun toggleHandMode() {
        viewFeedbackManager.cancelFeedback()
        val newHandMode = when (stateManager.handMode) {
            SparkScanViewHandMode.RIGHT -> SparkScanViewHandMode.LEFT
            SparkScanViewHandMode.LEFT -> SparkScanViewHandMode.RIGHT
        }
        stateManager.handMode = newHandMode
        scanButton.refresh(currentState)
        rescheduleScanTimers()
    }

    /**
     * Stops without animation, then requests camera access. The callback ignores its Boolean and
     * runs FastFindTapAction on the main thread.
     */
    override fun requestCameraAccessOnStart() {
        viewFeedbackManager.cancelFeedback()
        val fastTapAction = { _: Boolean -> runOnMainThread(FastFindTapAction(this)) }
        stopScanning(false)
        cameraManager.requestCameraAccess(Callback(fastTapAction))
    }

    /**
     * holdActive is set before scanning starts, so restartScanning will not re-arm timers while
     * held. The queue is cleared after startScanning, dropping the messages it just scheduled, so
     * scanning is not timed out during the hold.
     */
    override fun onHoldToScanPressed() {
        if (!settings.holdToScanEnabled) {
            return
        }
        stateManager.holdActive = true
        sparkScan._startManualFilterForLastScannedBarcodes()
        startScanning()
        handler?.removeCallbacksAndMessages(null)
    }

    internal fun setUiListener(uiListener: SparkScanViewUiListener?) {
        this.uiListener = uiListener
    }

    /**
     * Only a drag toward the other side counts: right for left hand mode, left for right hand
     * mode. Paused restarts scanning; any other state sends message 1.
     */
    override fun onHandSwipe(gesture: GestureType) {
        if (stateManager.handMode == SparkScanViewHandMode.LEFT && gesture == GestureType.DRAG_RIGHT ||
            stateManager.handMode == SparkScanViewHandMode.RIGHT && gesture == GestureType.DRAG_LEFT
        ) {
            when (currentState) {
                is ScanState.Paused -> startScanning()
                else -> {
                    handler?.sendEmptyMessage(1)
                }
            }
        }
    }

    /**
     * Same as requestCameraAccessOnStart except that BarcodeCountTapAction runs once access is
     * granted.
     */
    override fun requestCameraAccessOnResume() {
        viewFeedbackManager.cancelFeedback()
        val barcodeCountTapAction = { _: Boolean -> runOnMainThread(BarcodeCountTapAction(this)) }
        stopScanning(false)
        cameraManager.requestCameraAccess(Callback(barcodeCountTapAction))
    }

    /**
     * The behavior is stored inside the scanning mode, so the mode is rebuilt with the same kind:
     * for example Target(SINGLE) becomes Target(CONTINUOUS).
     */
    override fun toggleScanningBehavior() {
        viewFeedbackManager.cancelFeedback()
        val newScanningBehavior = when (stateManager.scanningBehavior) {
            SparkScanScanningBehavior.SINGLE -> SparkScanScanningBehavior.CONTINUOUS
            SparkScanScanningBehavior.CONTINUOUS -> SparkScanScanningBehavior.SINGLE
        }
        stateManager.scanningMode = when (val mode = stateManager.scanningMode) {
            is SparkScanScanningMode.Target -> SparkScanScanningMode.Target(newScanningBehavior)
            is SparkScanScanningMode.Default -> SparkScanScanningMode.Default(newScanningBehavior)
        }
        scanButton.refresh(currentState)
        rescheduleScanTimers()
    }

    /**
     * Both the current audio and haptic flags are passed to SparkScan, so it gets the new haptic
     * value together with the unchanged sound value.
     */
    override fun toggleHaptic() {
        viewFeedbackManager.cancelFeedback()
        val newHaptic = !stateManager.hapticFeedback
        stateManager.hapticFeedback = newHaptic
        scanButton.refresh(currentState)
        viewFeedbackManager.setSoundEnabled(stateManager.audioFeedback)
        sparkScan.updateFeedbackSoundAndHaptic(stateManager.audioFeedback, stateManager.hapticFeedback)
        rescheduleScanTimers()
    }

    /**
     * Success posts message 7 carrying the feedback. Error clears the queue, posts message 5 with
     * the feedback and schedules message 4 after resumeCapturingDelay converted to milliseconds.
     */
    fun showFeedback(feedback: SparkScanViewFeedback) {
        when (feedback) {
            is SparkScanViewFeedback.Success -> {
                handler?.run {
                    sendMessage(obtainMessage(7, feedback))
                }
            }

            is SparkScanViewFeedback.Error -> {
                handler?.run {
                    removeCallbacksAndMessages(null)
                    sendMessage(obtainMessage(5, feedback))
                    scheduleMessage(feedback.resumeCapturingDelay.asMillis(), 4)
                }
            }
        }
    }

    /**
     * Reuses an existing handler, registers for barcode events, pushes the stored feedback flags,
     * and resumes and prepares the camera before the first transition. The touch listener receives
     * the mini preview only when ignoreDragLimits is set.
     */
    fun start(initialState: ScanState) {
        handler = handler ?: ScanHandler(this)
        sparkScan.addListener(this)
        viewFeedbackManager.setSoundEnabled(stateManager.audioFeedback)
        sparkScan.updateFeedbackSoundAndHaptic(stateManager.audioFeedback, stateManager.hapticFeedback)
        cameraManager.resumeFrames()
        cameraManager.prepare()
        if (settings.ignoreDragLimits) {
            scanButtonTouchListener.setMiniPreview(miniPreview)
        }
        transitionTo(initialState, animated = true)
    }

    /**
     * An equal state returns at once, so nothing is redone. SparkScan is switched first. With
     * animation, ready is false while acquire blocks. A capturing state then prepares the camera
     * with a ScanToggleHandler holding a reset action; any other state requests camera access with
     * ReleaseOnDisposeAction. Without animation neither the semaphore nor the camera is touched.
     * The view updates always go through runOnMainThread.
     */
    private fun transitionTo(state: ScanState, animated: Boolean) {
        if (currentState == state) return

        currentState = state
        if (state is ScanState.Paused) {
            // Paused keeps SparkScan in default mode instead of disabling it.
            sparkScan._switchToDefaultMode()
        } else if (state is ScanState.Scanning) {
            when (state.mode) {
                is SparkScanScanningMode.Default -> sparkScan._switchToDefaultMode()
                is SparkScanScanningMode.Target -> sparkScan._switchToTargetMode()
                else -> {}
            }
        } else {
            // Stopped, Disabled, Idle, Error states
            sparkScan._disable()
        }

        if (animated) {
            val resetAction = { runOnMainThread(ResetAction(this)) }
            ready = false
            semaphore.acquire()
            ready = true

            if (ScanStateUtils.isCapturing(state)) {
                cameraManager.prepare(Callback(ScanToggleHandler(this, resetAction)))
            } else {
                cameraManager.requestCameraAccess(ReleaseOnDisposeAction(this))
            }
        }

        // Update the views on the main thread
        runOnMainThread {
            updateMiniPreview(this, state)
            updateParentClickable(this, state)
            updateScanButton(this, state)
        }
    }

    /**
     * On the main looper the function runs inline; otherwise it is posted to the handler and is
     * dropped if the handler is null.
     */
    private fun runOnMainThread(function: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function()
        } else {
            handler?.post { function() }
        }
    }

    /**
     * The queue is kept while message 8 is pending, so a delay set up by restartScanning survives.
     * Paused goes through resetScanning to Stopped; any other state schedules message 2 after
     * deferDelay, collects scan events and moves to Disabled.
     */
    fun stopScanning(animated: Boolean) {
        if (handler?.hasMessages(8) != true) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (currentState is ScanState.Paused) {
            resetScanning()
        } else {
            handler?.scheduleMessage(stateManager.deferDelay, 2)
            sparkScan._triggerScanEventsCollection()
            transitionTo(ScanState.Disabled, animated)
        }
    }

    /**
     * The error state is entered before SparkScan emits the error, then the color and message are
     * shown.
     */
    fun showErrorFeedback(error: SparkScanViewFeedback.Error) {
        transitionTo(ScanState.Error, animated = true)

        val resultColor = error.visualFeedbackColor
        sparkScan.emitError()
        viewFeedbackManager.setErrorColor(resultColor)
        miniPreview.showMessage(error.message)
    }

    /**
     * Success changes no state; SparkScan emits success and the color is shown.
     */
    fun showSuccessFeedback(success: SparkScanViewFeedback.Success) {
        sparkScan.emitSuccess()
        viewFeedbackManager.showSuccessColor(success.visualFeedbackColor)
    }

    private companion object {
        @JvmStatic
        private fun updateParentClickable(
            controller: SparkScanViewController,
            state: ScanState,
        ) {
            // Scanning, Paused, Error and Disabled make the parent clickable; Idle and Stopped do
            // not. Focusability follows clickability. A parent that is not a View is left alone.
            val parent = controller.miniPreview.parent
            val parentView = parent as? View
            parentView?.apply {
                val isClickable = when (state) {
                    is ScanState.Scanning, is ScanState.Paused, ScanState.Error, ScanState.Disabled -> true
                    else -> false
                }
                this.isClickable = isClickable
                this.isFocusable = this.isClickable
            }
        }

        @JvmStatic
        private fun updateMiniPreview(
            controller: SparkScanViewController,
            state: ScanState,
        ) {
            // The animation keeps running while capturing, in the error state, or while message 8
            // is pending; it stops in every other case.
            if (ScanStateUtils.isCapturing(state)) {
                controller.miniPreview.startAnimation(controller.stateManager.scanningMode)
            } else if (state == ScanState.Error) {
                controller.miniPreview.startAnimation(controller.stateManager.scanningMode)
            } else if (controller.handler?.hasMessages(8) == true) {
                // Keep the animation running while message 8 is pending
                controller.miniPreview.startAnimation(controller.stateManager.scanningMode)
            } else {
                controller.miniPreview.stopAnimation()
            }
        }

        /**
         * Updates the scan button for the given state; scanning, error and disabled states
         * are passed without the hand mode.
         */
        @JvmStatic
        private fun updateScanButton(
            controller: SparkScanViewController,
            state: ScanState,
        ) {
            when (state) {
                is ScanState.Scanning, ScanState.Error, ScanState.Disabled -> controller.scanButton.updateState(state)
                else -> controller.scanButton.updateState(state, controller.stateManager.handMode)
            }
        }
    }
}
