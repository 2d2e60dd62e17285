/*
 * An image view that maps each BarcodeCountStatus to its icon and shows or hides itself through
 * alpha, never through visibility. showOverlay and hideOverlay fade over 500 ms when animated;
 * otherwise they fall back to showStatus, which cancels any running fade and jumps straight to
 * fully shown or fully hidden.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus

/** The front layer over a barcode: the icon of its status, faded in and out over 500 ms. */
internal class StatusOverlay(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ImageView(context, attrs, defStyleAttr) {

    fun setStatus(status: BarcodeCountStatus) {
        setImageResource(
            when (status) {
                BarcodeCountStatus.NONE -> R.drawable.ic_status_none
                BarcodeCountStatus.NOT_AVAILABLE -> R.drawable.ic_status_not_available
                BarcodeCountStatus.EXPIRED -> R.drawable.ic_status_expired
                BarcodeCountStatus.FRAGILE -> R.drawable.ic_status_fragile
                BarcodeCountStatus.QUALITY_CHECK -> R.drawable.ic_status_quality_check
                BarcodeCountStatus.LOW_STOCK -> R.drawable.ic_status_low_stock
                BarcodeCountStatus.WRONG -> R.drawable.ic_status_wrong
            }
        )
    }

    /** Shows or hides the status at once. */
    fun showStatus(show: Boolean) {
        // The cancel keeps an earlier fade from finishing afterwards and overriding the alpha set
        // here.
        animate().cancel()
        alpha = if (show) 1f else 0f
    }

    fun showOverlay(animated: Boolean) = fadeTo(1f, animated)

    fun hideOverlay(animated: Boolean) = fadeTo(0f, animated)

    private fun fadeTo(target: Float, animated: Boolean) {
        // The target is 1 for show and 0 for hide, so comparing it with 1f picks the matching
        // branch of showStatus.
        if (animated) animate().setDuration(500).alpha(target).start() else showStatus(target == 1f)
    }
}
