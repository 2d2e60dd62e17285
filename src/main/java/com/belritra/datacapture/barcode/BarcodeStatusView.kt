/*
 * Shows a colored dot for a tracked barcode's scan status and list status, above a pulsing warning
 * background that is shown only while the scan status is UNSCANNED. Status and color-scheme
 * setters store their value and recompute the indicator, tinting the dot with the fill color of
 * the brush that the pluggable brush provider returns. The default provider returns null, so the
 * dot keeps its existing tint. A click passes the stored barcode and both statuses to the tap
 * listener, but only after updateTrackedBarcode has supplied a non-null barcode. The pulsing
 * animation runs only while the view is attached to a window.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.ui.style.Brush

/**
 * [BarcodeStatusView] indicates the `ScanStatus` of a barcode with different colors.
 */
class BarcodeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BarcodeCountUiListener {

    /**
     * Assigned in initDot during init, so it exists before any setter can reach updateIndicator.
     */
    private lateinit var dot: ImageView

    private var scanStatus: ScanStatus = ScanStatus.UNKNOWN

    private lateinit var warningBackground: PulsingBackgroundView

    /**
     * The init block runs before the properties declared below it are initialized, and it only
     * builds the child views, which use none of them.
     */
    init {
        isClickable = true
        isFocusable = true
        setOnClickListener { handleClick(it) }
        // The warning background is added before the dot, so the FrameLayout draws it underneath
        // the dot.
        initWarningBackground()
        initDot()
    }

    private var trackedBarcode: TrackedBarcode? = null
    private var listStatus: ListStatus = ListStatus.NOT_USING_LIST
    private var colorScheme: NativeBarcodeCountBasicOverlayColorScheme =
        NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
    /**
     * Starts as a no-op, so a click before setStatusProvider does nothing.
     */
    private var tapListener: (TrackedBarcode, ScanStatus, ListStatus) -> Unit =
        DefaultTapListener.defaultInstance
    private var brushProvider: (ScanStatus, ListStatus, NativeBarcodeCountBasicOverlayColorScheme) -> Brush? =
        DefaultBrushProvider.defaultInstance

    /**
     * The provider is only stored, and the dot keeps its current tint until the next status or
     * color-scheme update calls updateIndicator.
     */
    fun setBrushProvider(
        provider: (ScanStatus, ListStatus, NativeBarcodeCountBasicOverlayColorScheme) -> Brush?
    ) {
        brushProvider = provider
    }

    /**
     * Pulsing is tied to window attachment, so the animation runs only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        warningBackground.startPulsing()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        warningBackground.stopPulsing()
    }

    private fun initWarningBackground() {
        val params: LayoutParams
        warningBackground = PulsingBackgroundView(context)
        params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        addView(warningBackground, params)
    }

    /**
     * The barcode is stored without a redraw, and a null barcode makes later clicks do nothing.
     */
    override fun updateTrackedBarcode(trackedBarcode: TrackedBarcode?) {
        this.trackedBarcode = trackedBarcode
    }

    override fun setScanStatus(status: ScanStatus) {
        scanStatus = status
        updateIndicator()
    }

    override fun setListStatus(listStatus: ListStatus) {
        this.listStatus = listStatus
        updateIndicator()
    }

    override fun applyOverlayColorScheme(colorScheme: NativeBarcodeCountBasicOverlayColorScheme) {
        this.colorScheme = colorScheme
        // The scheme is also handed to the pulsing background, so both children use the same
        // colors.
        warningBackground.colorScheme = colorScheme
        updateIndicator()
    }

    /**
     * This stores the callback that handleClick invokes, replacing the no-op default.
     */
    override fun setStatusProvider(onBarcodeTap: (TrackedBarcode, ScanStatus, ListStatus) -> Unit) {
        this.tapListener = onBarcodeTap
    }

    private fun initDot() {

        dot = ImageView(context).apply {
            setImageResource(R.drawable.ic_barcode_dot)
            adjustViewBounds = true
        }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(dot, params)
    }

    private fun handleClick(view: View) {
        trackedBarcode?.let {
            tapListener(it, scanStatus, listStatus)
        }
    }

    private fun updateIndicator() {
        // A null brush leaves the dot's previous color filter in place rather than clearing it;
        // SRC_IN keeps the drawable's shape and alpha and replaces its color with the fill color.
        brushProvider(scanStatus, listStatus, colorScheme)?.let {
            dot.setColorFilter(it.fillColor, android.graphics.PorterDuff.Mode.SRC_IN)
        }
        // Any status other than UNSCANNED hides the warning background, and the list status has no
        // effect on it.
        warningBackground.visibility = if (scanStatus == ScanStatus.UNSCANNED) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Default brush provider; it always returns null, so updateIndicator never tints the dot until
     * another provider is set.
     */
    private class DefaultBrushProvider : (ScanStatus, ListStatus, NativeBarcodeCountBasicOverlayColorScheme) -> Brush? {
        override fun invoke(
            scanStatus: ScanStatus,
            listStatus: ListStatus,
            colorScheme: NativeBarcodeCountBasicOverlayColorScheme
        ): Brush? {
            return null
        }

        companion object {
            val defaultInstance = DefaultBrushProvider()
        }
    }

    /**
     * Default tap listener, so tapListener is never null.
     */
    private class DefaultTapListener : (TrackedBarcode, ScanStatus, ListStatus) -> Unit {
        override fun invoke(trackedBarcode: TrackedBarcode, scanStatus: ScanStatus, listStatus: ListStatus) {
            // noop
        }

        companion object {
            val defaultInstance = DefaultTapListener()
        }
    }
}
