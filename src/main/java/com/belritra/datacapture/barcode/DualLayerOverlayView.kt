/*
 * Stacks two full-size layers built by OverlayViewFactory: a back layer that shows a tracked
 * barcode's status and takes clicks, and a front StatusOverlay that starts invisible and shows a
 * BarcodeCountStatus. updateBarcode and setStatus only forward data to the factory. The show, hide
 * and fade methods control visibility, either animated over 500 ms or set at once. fadeInBack and
 * fadeOut change the alpha of this whole view. showLayers and hideLayers change only the back
 * layer's alpha and pass the front layer to its own show and hide calls.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.FrameLayout

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.ui.style.Brush

internal class DualLayerOverlayView(
    context: Context,
    style: NativeBarcodeCountBasicOverlayStyle,
    defStyleAttr: Int
) : FrameLayout(context) {
    companion object {
        /**
         * Static entry point for Java callers that shows the front layer's status without touching
         * the back layer.
         */
        @JvmStatic
        fun showFrontLayer(overlayView: DualLayerOverlayView) {
            overlayView.frontLayer.showStatus(true)
        }
    }

    /**
     * Written only by updateBarcode, so it is null until the first update.
     */
    var barcode: TrackedBarcode? = null
        private set

    private val overlayFactory = OverlayViewFactory()

    private val backLayer: FrameLayout =
        overlayFactory.createBackLayer(context, style, defStyleAttr)

    /**
     * Starts at alpha 0, so the front layer stays hidden until something raises its alpha.
     */
    private val frontLayer: StatusOverlay =
        overlayFactory.createFrontLayer(context, defStyleAttr).apply { alpha = 0f }

    init {
        addView(backLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the back layer so it is drawn above it.
        addView(frontLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun fadeInBack(animated: Boolean) {
        if (animated) {
            animate()
                .setDuration(500)
                .alpha(1f)
                .start()
        } else {
            alpha = 1f
        }
    }

    fun showLayers(animated: Boolean) {
        if (animated) {
            backLayer.animate()
                .setDuration(500)
                .alpha(1f)
                .start()
        } else {
            backLayer.alpha = 1f
        }

        frontLayer.showOverlay(animated)
    }

    fun hideLayers(animated: Boolean) {
        if (animated) {
            backLayer.animate()
                .setDuration(500)
                .alpha(0f)
                .start()
        } else {
            backLayer.alpha = 0f
        }

        frontLayer.hideOverlay(animated)
    }

    fun fadeOut(animated: Boolean) {
        if (animated) {
            animate()
                .setDuration(500)
                .alpha(0f)
                .start()
        } else {
            alpha = 0f
        }
    }

    fun updateBarcode(
        scanStatus: ScanStatus,
        listStatus: ListStatus,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
        barcode: TrackedBarcode,
        dotBrushProvider: (TrackedBarcode, ScanStatus, ListStatus, NativeBarcodeCountBasicOverlayColorScheme) -> Brush,
        onClickListener: (TrackedBarcode, ScanStatus, ListStatus) -> Unit
    ) {
        this.barcode = barcode
        overlayFactory.updateBackLayer(
            backLayer,
            scanStatus,
            listStatus,
            colorScheme,
            barcode,
            dotBrushProvider,
            onClickListener
        )
    }

    fun setStatus(status: BarcodeCountStatus) {
        overlayFactory.updateFrontLayer(frontLayer, status)
    }

    /**
     * Takes effect only when the back layer implements BarcodeCountUiListener; otherwise the cast
     * yields null and nothing happens.
     */
    fun setColorScheme(colorScheme: NativeBarcodeCountBasicOverlayColorScheme) {
        (backLayer as? BarcodeCountUiListener)?.applyOverlayColorScheme(colorScheme)
    }
}
