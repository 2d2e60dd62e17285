package com.belritra.datacapture.barcode.spark.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.BarcodeDimens
import com.belritra.datacapture.barcode.ScanState
import com.belritra.datacapture.barcode.SparkScanViewController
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
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment

/**
 * The SparkScan view: a mini preview at the top and the scan button with its handle on the hand
 * side, over the app's own layout. It starts when attached to a window and gives success feedback
 * for each scan; an app shows an error with [emitFeedback] and calls [onPause]/[onResume]/[onDestroy]
 * from its activity.
 */
@SuppressLint("ViewConstructor")
class SparkScanView @JvmOverloads constructor(
    context: Context,
    private val sparkScan: SparkScan,
    settings: SparkScanViewSettings = SparkScanViewSettings(),
) : RelativeLayout(context) {

    /**
     * Assigned once in init, after every part it drives has been built.
     */
    private val controller: SparkScanViewController

    /**
     * One held instance, so the listener added on attach is the same one removed on detach.
     */
    private val successFeedback = object : SparkScanListener {
        override fun onBarcodeScanned(sparkScan: SparkScan, session: SparkScanSession, data: FrameData?) =
            emitFeedback(SparkScanViewFeedback.Success())
    }

    init {
        // Runs before any view or manager below is built.
        AppAndroidEnvironment.init(context)
        val stateManager = SparkScanStateManager()
        val miniPreview = SparkScanViewMiniPreview(context)
        // The scan button and its touch listener both read settings.
        val scanButton = SparkScanViewScanButtonView(context, stateManager, settings)
        val touchListener = SparkScanViewScanButtonTouchListener(context, settings, scanButton)
        // The touch listener wraps the button, so the button exists before the listener and is
        // then given it.
        scanButton.setScanButtonTouchListener(touchListener)
        controller = SparkScanViewController(
            this,
            stateManager,
            sparkScan,
            settings,
            SparkScanViewCameraManager(context, stateManager),
            miniPreview,
            scanButton,
            SparkScanViewFeedbackManager(miniPreview, scanButton),
            touchListener,
        )
        // Set after the controller exists, since the controller itself needs the scan button.
        scanButton.listener = controller
        // Sized from BarcodeDimens, pinned to the top centre and pushed down by a top margin.
        addView(miniPreview, LayoutParams(BarcodeDimens.getDimen192(), BarcodeDimens.getDimen220()).also {
            it.addRule(ALIGN_PARENT_TOP)
            it.addRule(CENTER_HORIZONTAL)
            it.topMargin = BarcodeDimens.getDimen16()
        })
        // Added last, so it draws above the mini preview and gets touches first.
        addView(scanButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered before starting, so the first scan already gets success feedback.
        sparkScan.addListener(successFeedback)
        // The view starts in the idle state rather than scanning.
        controller.start(ScanState.Idle)
    }

    /** Stops scanning and closes the camera; the view starts again when it is attached again. */
    override fun onDetachedFromWindow() {
        // Scanning stops before the camera is released.
        controller.pauseScanning()
        controller.cameraManager.release()
        // Balances the add in onAttachedToWindow, so a detached view emits no feedback and
        // reattaching does not register it twice.
        sparkScan.removeListener(successFeedback)
        // Called last, after the view has let go of the camera and listener.
        super.onDetachedFromWindow()
    }

    fun setListener(listener: SparkScanViewUiListener?) = controller.setUiListener(listener)

    fun emitFeedback(feedback: SparkScanViewFeedback) = controller.showFeedback(feedback)

    /**
     * Unlike detaching, this pauses scanning without releasing the camera manager.
     */
    fun onPause() = controller.pauseScanning()

    fun onResume() = controller.resumeCamera()

    /** Releases the view for good: its views, listeners and camera. */
    fun onDestroy() = controller.release()
}
