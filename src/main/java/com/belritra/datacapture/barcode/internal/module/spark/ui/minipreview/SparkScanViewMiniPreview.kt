package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningMode

/**
 * The small camera preview shown while scanning, with the aimer in target mode and the error
 * message. The camera's frames can't be drawn here, so the preview area is plain black.
 */
internal class SparkScanViewMiniPreview(context: Context) : FrameLayout(context) {

    private val aimer = ImageView(context).also { it.setImageResource(R.drawable.ic_aimer) }
    private val errorFeedback: View =
        LayoutInflater.from(context).inflate(R.layout.spark_scan_error_feedback_layout, this, false)
    private val errorMessage: TextView = errorFeedback.requireViewById(R.id.spark_capture_error_feedback_message)
    /**
     * Null means no mode, which hides the aimer.
     */
    private var mode: SparkScanScanningMode? = null

    init {
        setBackgroundColor(Color.BLACK)
        // Hidden until startAnimation or reveal. INVISIBLE keeps the preview's space in the
        // layout.
        visibility = INVISIBLE
        addView(aimer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorFeedback, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // Starts with no aimer and no error message shown.
        updateMode(null)
        showMessage(null)
    }

    fun updateMode(mode: SparkScanScanningMode?) {
        this.mode = mode
        // The aimer shows only in target mode.
        aimer.visibility = if (mode is SparkScanScanningMode.Target) VISIBLE else GONE
    }

    /** Fades the preview in, unless it already shows. */
    fun startAnimation() {
        // Doesn't restart the fade from zero, which would make an already shown preview flicker.
        if (visibility == VISIBLE) return
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(FADE_MS)
    }

    fun startAnimation(mode: SparkScanScanningMode) {
        updateMode(mode)
        // A new start clears any earlier error.
        showMessage(null)
        startAnimation()
    }

    fun stopAnimation() {
        // Stops any running fade, so it doesn't keep changing alpha after the preview is hidden.
        animate().cancel()
        visibility = INVISIBLE
    }

    /** Shows the preview at once, e.g. the last frame after a single scan. */
    fun reveal() {
        animate().cancel()
        // A cancelled fade may have left alpha part way, so it is set to full.
        alpha = 1f
        visibility = VISIBLE
    }

    fun showMessage(message: String?) {
        errorMessage.text = message
        // Only null hides the error box. Any other string, even an empty one, shows it.
        errorFeedback.visibility = if (message == null) GONE else VISIBLE
    }

    private companion object {
        const val FADE_MS = 200L
    }
}
