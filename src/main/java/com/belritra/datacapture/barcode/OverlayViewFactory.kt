/*
 * Creates the two layers drawn over a tracked barcode and pushes new state into them. The back
 * layer is an icon indicator or a dot, chosen by the overlay style. Both kinds are fed through the
 * BarcodeCountUiListener interface, and only the dot kind also gets a brush provider bound to its
 * barcode. The front layer is a StatusOverlay that only ever receives a status.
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

/** Builds and updates the two layers of a barcode's overlay. */
internal class OverlayViewFactory {

    /** The indicator: an icon per status, or a dot in the brush's colour. */
    fun createBackLayer(
        context: Context,
        style: NativeBarcodeCountBasicOverlayStyle,
        defStyleAttr: Int
    ): FrameLayout = when (style) {
        // The when covers ICON and DOT with no else, so a new style stops this from compiling
        // until it gets a branch.
        NativeBarcodeCountBasicOverlayStyle.ICON -> BarcodeIndicatorView(context, null, defStyleAttr)
        NativeBarcodeCountBasicOverlayStyle.DOT -> BarcodeStatusView(context, null, defStyleAttr)
    }

    fun createFrontLayer(context: Context, defStyleAttr: Int) = StatusOverlay(context, null, defStyleAttr)

    fun updateBackLayer(
        backLayer: FrameLayout,
        scanStatus: ScanStatus,
        listStatus: ListStatus,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
        barcode: TrackedBarcode,
        dotBrushProvider: (TrackedBarcode, ScanStatus, ListStatus, NativeBarcodeCountBasicOverlayColorScheme) -> Brush,
        onClickListener: (TrackedBarcode, ScanStatus, ListStatus) -> Unit
    ) {
        // The brush goes in before the statuses, which redraw the dot with it.
        (backLayer as? BarcodeStatusView)?.setBrushProvider(TrackedBarcodeBrushLambda(dotBrushProvider, barcode))
        (backLayer as BarcodeCountUiListener).apply {
            updateTrackedBarcode(barcode)
            // The tap handler is stored as the layer's status provider and is called with the
            // barcode and its scan and list status.
            setStatusProvider(onClickListener)
            setListStatus(listStatus)
            setScanStatus(scanStatus)
            applyOverlayColorScheme(colorScheme)
        }
    }

    fun updateFrontLayer(frontLayer: StatusOverlay, status: BarcodeCountStatus) = frontLayer.setStatus(status)
}
