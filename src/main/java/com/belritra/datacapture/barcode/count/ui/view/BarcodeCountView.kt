package com.belritra.datacapture.barcode.count.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.BarcodeCountSessionWrapper
import com.belritra.datacapture.barcode.BarcodeTrackedObjectAugmenter
import com.belritra.datacapture.barcode.CountShutterUiHandler
import com.belritra.datacapture.barcode.DimmingView
import com.belritra.datacapture.barcode.DualLayerOverlayView
import com.belritra.datacapture.barcode.ScannerView
import com.belritra.datacapture.barcode.UnitLambda
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCount
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountSession
import com.belritra.datacapture.barcode.internal.module.count.capture.InternalBarcodeCountSession
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.core.internal.sdk.ui.overlay.TrackedObjectAugmenter
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import com.belritra.datacapture.core.ui.style.Brush

/**
 * The view an app puts in its layout to count barcodes. Each barcode the engine tracks gets an
 * indicator at its place; the shutter counts the barcodes in view and the list button shows how
 * many are counted. With a capture list, a progress bar shows how many of its entries are found;
 * the status-mode toggle shows each barcode's status. The engine's frames are in this view's
 * coordinates.
 */
class BarcodeCountView @JvmOverloads constructor(
    context: Context,
    private val engine: NativeBarcodeCount,
    private val style: NativeBarcodeCountBasicOverlayStyle = NativeBarcodeCountBasicOverlayStyle.ICON
) : FrameLayout(context) {

    /** Gets every control's click; the shutter and clear have counted or cleared by then. */
    var listener: ScannerView.BarcodeCountUiListener? = null

    /** Gets taps on a barcode's indicator. */
    var barcodeTapListener: ((TrackedBarcode, ScanStatus, ListStatus) -> Unit)? = null

    /** The status each barcode shows in status mode; NONE without a provider. */
    var statusProvider: ((TrackedBarcode) -> BarcodeCountStatus)? = null

    /** The barcode data to find; null counts everything. */
    var captureList: Set<String>? = null
        set(value) {
            // The field is set before refresh, so refresh sorts the barcodes against the new list.
            field = value
            // The list shutter is shown only while a capture list is set.
            listShutter.setShutterVisible(value != null)
            listShutter.applyVisibility()
            refresh()
        }

    var colorScheme = NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
        set(value) {
            field = value
            refresh()
        }

    /**
     * Each flag goes to the controls at once. If the view is already laid out, the flags are also
     * reapplied.
     */
    var shouldShowListButton by control(true) { controls.a(it) }
    var shouldShowShutterButton by control(true) { controls.c(it) }
    var shouldShowExitButton by control(true) { controls.d(it) }
    var shouldShowClearHighlightsButton by control(true) { controls.e(it) }
    var shouldShowSingleScanButton by control(true) { controls.f(it) }
    var shouldShowStatusModeButton by control(true) { controls.b(it) }
    /**
     * The floating shutter starts off, unlike the other controls.
     */
    var shouldShowFloatingShutterButton by control(false) { controls.g(it) }

    internal val controls = ScannerView()
    /**
     * Dimming stays hidden until status mode turns it on.
     */
    private val dimming = DimmingView(context).apply { visibility = GONE }
    private val indicators = FrameLayout(context)
    private val controlsLayout = RelativeLayout(context)
    private val overlay = FrameLayout(context)
    private val listShutter = CountShutterUiHandler()
    private var session: InternalBarcodeCountSession? = null
    private var previewSize: Size? = null
    private var statusMode = false

    private val uiListener = object : ScannerView.BarcodeCountUiListener {
        override fun onListButtonClicked() { listener?.onListButtonClicked() }
        override fun onRightPanelClicked() { listener?.onRightPanelClicked() }
        override fun onSingleScanClicked() { listener?.onSingleScanClicked() }

        override fun onShutterClicked() {
            // The engine counts before the app hears of the click.
            engine.scan()
            listener?.onShutterClicked()
        }

        override fun onClearClicked() {
            engine.reset()
            listener?.onClearClicked()
        }

        /** Status mode dims the preview and shows each barcode's status over its indicator. */
        override fun onToggleChanged(visible: Boolean) {
            statusMode = visible
            dimming.visibility = if (visible) VISIBLE else GONE
            // New indicators start with the status layer hidden; in status mode it is shown.
            augmenter.update(emptyList())
            refresh()
            listener?.onToggleChanged(visible)
        }
    }

    private val engineListener = NativeBarcodeCount.Listener {
        // refresh changes views, so a call that arrives off the main thread is posted to it.
        if (Looper.myLooper() == Looper.getMainLooper()) refresh() else post { refresh() }
    }

    private val host = object : TrackedObjectAugmenter.Host<TrackedBarcode> {
        override val container = indicators

        // This mapping changes nothing because the engine's frames are already in this view's
        // coordinates.
        override fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral) = quadrilateral

        override fun bindView(trackedObject: TrackedBarcode, existing: View?): View {
            // A view the augmenter hands back is reused. A new one is made 40 dp square.
            val view = existing as DualLayerOverlayView? ?: DualLayerOverlayView(context, style, 0).apply {
                layoutParams = LayoutParams(pxFromDp(INDICATOR_SIZE), pxFromDp(INDICATOR_SIZE))
            }
            // The only non-empty update comes from refresh, which has set the session by then.
            val session = session!!
            view.updateBarcode(
                session.scanStatusOf(trackedObject),
                session.listStatusOf(trackedObject.barcode),
                colorScheme,
                trackedObject,
                ::dotBrush
            ) { barcode, scanStatus, listStatus -> barcodeTapListener?.invoke(barcode, scanStatus, listStatus) }
            // Outside status mode, the status and the front layer are left untouched.
            if (statusMode) {
                view.setStatus(statusProvider?.invoke(trackedObject) ?: BarcodeCountStatus.NONE)
                DualLayerOverlayView.showFrontLayer(view)
            }
            return view
        }
    }
    private val augmenter = BarcodeTrackedObjectAugmenter.BarcodeAugmenterFactory().forHost(host)

    init {
        AppAndroidEnvironment.init(context)
        // Children are drawn in the order they are added: dimming at the back, then the
        // indicators, then the controls, with the overlay on top.
        addView(dimming, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicators, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(controlsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        controls.a(uiListener)
        // The controls are switched on here because an observable delegate does not pass its
        // initial value to its setter. The floating shutter's flag starts false and is not pushed.
        controls.a(true)
        controls.c(true)
        controls.d(true)
        controls.e(true)
        controls.f(true)
        controls.b(true)
        controls.a(controlsLayout, overlay, false)
        controls.b(true, UnitLambda)
        // The list shutter goes on the overlay, the topmost layer.
        listShutter.attachTo(overlay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The engine listener is registered only while the view is attached. The refresh catches
        // up on anything that changed while it was detached.
        engine.addListener(engineListener)
        refresh()
    }

    override fun onDetachedFromWindow() {
        // Removed before super, so the engine cannot call back into a view that is being detached.
        engine.removeListener(engineListener)
        super.onDetachedFromWindow()
    }

    /** The controls are sized to this view, which the preview fills, before they are measured. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = Size(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        // Only a new size is passed on, so repeated measures with the same size do nothing.
        if (size != previewSize) {
            previewSize = size
            controls.a(size, size)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** The flags are applied once the controls are placed, the floating shutter's x and y with them. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only changed bounds trigger this. A flag change reapplies the flags itself once the view
        // is laid out.
        if (changed) controls.a()
    }

    private fun refresh() {
        // Each refresh builds a new snapshot from the engine's current session and the current
        // list.
        val current = InternalBarcodeCountSession(BarcodeCountSessionWrapper(engine.session), captureList)
        session = current
        controls.a(current, UnitLambda)
        augmenter.update(current.trackedBarcodes)
        // Runs only with a list, counting distinct found entries against the list's size. For
        // example, 3 of 10 entries found reads 3 / 10.
        captureList?.let { listShutter.updateCounts(current.foundInList(), it.size) }
        // The shutter pulses while barcodes in view wait to be counted.
        controls.c(current.trackedBarcodes.any { current.scanStatusOf(it) == ScanStatus.UNSCANNED }, UnitLambda)
    }

    private fun dotBrush(
        barcode: TrackedBarcode,
        scanStatus: ScanStatus,
        listStatus: ListStatus,
        scheme: NativeBarcodeCountBasicOverlayColorScheme
    ): Brush {
        val accessible = scheme == NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE
        val color = when {
            // A barcode that has not been counted gets this colour whatever its list status is.
            scanStatus != ScanStatus.SCANNED -> if (accessible) Color.YELLOW else Color.WHITE
            listStatus == ListStatus.NOT_FOUND -> if (accessible) 0xFFEF6C00.toInt() else 0xFFC62828.toInt()
            else -> if (accessible) 0xFF1565C0.toInt() else 0xFF2E7D32.toInt()
        }
        return Brush(color, color, 0f)
    }

    /** A control's flag: stored in ScannerView and applied once the controls are placed. */
    private fun control(initial: Boolean, set: (Boolean) -> Unit) =
        kotlin.properties.Delegates.observable(initial) { _, _, value ->
            set(value)
            // Before the first layout, the flag waits for onLayout, which applies all the flags
            // together.
            if (isLaidOut) controls.a()
        }

    private companion object {
        /**
         * In dp.
         */
        const val INDICATOR_SIZE = 40
    }
}
