/*
 * Shows a per-barcode status icon over a pulsing warning background and reports taps on it. Status
 * and color-scheme setters store the new value and then call updateViews. updateViews picks the
 * icon from the scan status, list status and scheme, and shows the pulsing background only while
 * the barcode is UNSCANNED. The tracked barcode is stored separately and read only on a tap, so
 * the tap callback gets the barcode together with the current statuses. Pulsing runs only while
 * the view is attached to a window.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode

internal class BarcodeIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), BarcodeCountUiListener {
    /**
     * Code-only constructor with no attributes and no default style.
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * No-op default, so a tap before setStatusProvider is called does nothing and needs no null
     * check.
     */
    private object DefaultTapListener : (TrackedBarcode, ScanStatus, ListStatus) -> Unit {
        override fun invoke(
            barcode: TrackedBarcode,
            scanStatus: ScanStatus,
            listStatus: ListStatus
        ) {
            // Do nothing
        }
    }

    /**
     * Null until updateTrackedBarcode is called; while it is null, taps are ignored.
     */
    private var trackedBarcode: TrackedBarcode? = null

    private lateinit var icon: ImageView
    private lateinit var warningBackground: PulsingBackgroundView

    private var scanStatus: ScanStatus = ScanStatus.UNKNOWN
    private var listStatus: ListStatus = ListStatus.NOT_USING_LIST
    private var colorScheme = NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
    private var onTapListener: (TrackedBarcode, ScanStatus, ListStatus) -> Unit = DefaultTapListener

    init {
        isClickable = true
        isFocusable = true
        setOnClickListener {
            handleTap(it)
        }
        // The background is added before the icon so the icon is drawn on top; both fill the
        // frame.
        addWarningBackground()
        addIcon()
    }

    private fun handleTap(@Suppress("UNUSED_PARAMETER") view: View) {
        trackedBarcode?.let {
            onTapListener(it, scanStatus, listStatus)
        }
    }

    private fun addWarningBackground() {
        val pulsingBackground = PulsingBackgroundView(context)
        warningBackground = pulsingBackground
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        addView(pulsingBackground, params)
    }

    private fun updateViews() {
        // Example: SCANNED with NOT_FOUND under ACCESSIBLE gives ic_barcode_not_in_list_alt;
        // NOT_USING_LIST is treated the same as FOUND.
        val iconRes = when (scanStatus) {
            ScanStatus.UNSCANNED -> {
                when (colorScheme) {
                    NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.ic_barcode_unscanned
                    NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.ic_barcode_unscanned_alt
                }
            }
            ScanStatus.SCANNED -> {
                when (listStatus) {
                    ListStatus.FOUND, ListStatus.NOT_USING_LIST -> {
                        when (colorScheme) {
                            NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.ic_barcode_scanned
                            NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.ic_barcode_scanned_alt
                        }
                    }
                    ListStatus.NOT_FOUND -> {
                        when (colorScheme) {
                            NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.ic_barcode_not_in_list
                            NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.ic_barcode_not_in_list_alt
                        }
                    }
                }
            }
            else -> {
                // No icon
                0
            }
        }

        icon.setImageResource(iconRes)
        // The pulsing background shows only for UNSCANNED; SCANNED or UNKNOWN hide it with GONE.
        warningBackground.visibility = if (scanStatus != ScanStatus.UNSCANNED) View.GONE else View.VISIBLE
    }

    /**
     * Pulsing is tied to window attachment, so it starts when the view is shown and stops on
     * detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        warningBackground.startPulsing()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        warningBackground.stopPulsing()
    }

    /**
     * Only stores the barcode and does not redraw, because the icon depends on the statuses, not
     * on the barcode.
     */
    override fun updateTrackedBarcode(barcode: TrackedBarcode?) {
        trackedBarcode = barcode
    }

    override fun setScanStatus(status: ScanStatus) {
        scanStatus = status
        updateViews()
    }

    override fun setListStatus(status: ListStatus) {
        listStatus = status
        updateViews()
    }

    /**
     * The scheme goes to the pulsing background as well as into the icon choice.
     */
    override fun applyOverlayColorScheme(scheme: NativeBarcodeCountBasicOverlayColorScheme) {
        colorScheme = scheme
        warningBackground.setColorScheme(scheme)
        updateViews()
    }

    /**
     * This replaces the tap callback that handleTap invokes.
     */
    override fun setStatusProvider(listener: (TrackedBarcode, ScanStatus, ListStatus) -> Unit) {
        onTapListener = listener
    }

    private fun addIcon() {

        val view = ImageView(context).apply {
            // Placeholder icon shown until a setter triggers updateViews.
            setImageResource(R.drawable.ic_barcode_scanned)
            adjustViewBounds = true
        }

        icon = view

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        addView(icon, params)
    }
}
