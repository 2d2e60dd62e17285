/*
 * Tints the mini preview with a half-transparent colour for a short flash, the same way for
 * success and error, and clears the tint on cancel or release. One clearing Runnable is posted to
 * the preview, so each flash restarts a single timer. The sound switch sets click sounds on both
 * the preview and the scan button.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreview

/** Flashes the feedback colour over the mini preview; the sound setting goes to the views' click sounds. */
internal class SparkScanViewFeedbackManager(
    private val miniPreview: SparkScanViewMiniPreview,
    private val scanButton: View,
) {
    private val clearColor = Runnable { miniPreview.foreground = null }

    fun showSuccessColor(color: Int) = flash(color)

    fun setErrorColor(color: Int) = flash(color)

    private fun flash(color: Int) {
        // Drop any pending clear first, so an earlier flash cannot wipe this one before its full
        // 300 ms.
        miniPreview.removeCallbacks(clearColor)
        miniPreview.foreground = ColorDrawable(color).also { it.alpha = FEEDBACK_ALPHA }
        miniPreview.postDelayed(clearColor, FEEDBACK_MS)
    }

    fun cancelFeedback() {
        miniPreview.removeCallbacks(clearColor)
        // Runs the clear at once, so the tint goes even when no clear was pending.
        clearColor.run()
    }

    fun setSoundEnabled(enabled: Boolean) {
        miniPreview.isSoundEffectsEnabled = enabled
        scanButton.isSoundEffectsEnabled = enabled
    }

    fun release() = cancelFeedback()

    private companion object {
        const val FEEDBACK_MS = 300L
        const val FEEDBACK_ALPHA = 128
    }
}
