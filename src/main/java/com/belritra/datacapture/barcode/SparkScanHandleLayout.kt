/*
 * Builds a narrow vertical strip that holds two handle icons, one pinned to the top and one to the
 * bottom, both centered horizontally. The hand mode decides whether the strip sits on the left or
 * right edge of its parent, and the scan state decides the tint of the icons. The constructor
 * creates both handles before it applies the state, so the first tint reaches them. updateLayout
 * reapplies the alignment and the tint to the same params and icons later.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode

internal class SparkScanHandleLayout(
    context: Context,
    handMode: SparkScanViewHandMode,
    currentState: ScanState
) : RelativeLayout(context) {

    /**
     * Both handles stay null only until the addHandle calls in init fill them, so applyState can
     * tint both once construction finishes.
     */
    private var topHandle: ImageView? = null
    private var bottomHandle: ImageView? = null

    init {
        addHandle(top = true)
        addHandle(top = false)

        // The strip's width comes from getDimen64 and its height fills the parent.
        val layoutParams = LayoutParams(
            BarcodeDimens.getDimen64(),
            LayoutParams.MATCH_PARENT
        )
        applyHandMode(layoutParams, handMode)
        this.layoutParams = layoutParams
        // This runs after both addHandle calls; otherwise the null handles would skip tinting.
        applyState(currentState)
    }

    private fun applyHandMode(layoutParams: LayoutParams, handMode: SparkScanViewHandMode) {
        // Each branch removes the opposite rule before adding its own, so switching modes through
        // updateLayout never leaves left and right alignment set together. Any other mode leaves
        // the params unchanged.
        when (handMode) {
            SparkScanViewHandMode.RIGHT -> {
                layoutParams.removeRule(ALIGN_PARENT_LEFT)
                layoutParams.addRule(ALIGN_PARENT_RIGHT)
            }
            SparkScanViewHandMode.LEFT -> {
                layoutParams.removeRule(ALIGN_PARENT_RIGHT)
                layoutParams.addRule(ALIGN_PARENT_LEFT)
            }
            else -> {
                // NO OP
            }
        }
    }

    private fun addHandle(top: Boolean) {
        val handle = ImageView(context).also {
            it.setImageResource(R.drawable.ic_handle)
            when {
                top -> topHandle = it
                !top -> bottomHandle = it
            }
        }

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            // An 8-unit margin keeps each handle off its own edge: the top handle gets a top
            // margin and the bottom handle gets a bottom margin.
            it.bottomMargin = if (top) 0 else BarcodeDimens.getDimen8Raw()
            it.topMargin = if (top) BarcodeDimens.getDimen8Raw() else 0
            it.addRule(CENTER_HORIZONTAL)
            if (top) {
                it.addRule(ALIGN_PARENT_TOP)
            } else {
                it.addRule(ALIGN_PARENT_BOTTOM)
            }
        }
        addView(handle, layoutParams)
    }

    /**
     * The Active state picks the active handle color, and every other state falls back to the
     * default color.
     */
    private fun getTintColor(currentState: ScanState) = when (currentState) {
        is ScanState.Active -> {
            context.getColor(R.color.spark_scan_default_active_handle_color)
        }
        else -> {
            context.getColor(R.color.spark_scan_default_handle_color)
        }
    }

    fun updateLayout(currentState: ScanState, handMode: SparkScanViewHandMode) {
        // This changes the params object assigned in init in place; the cast relies on those
        // params still being this class's LayoutParams.
        val layoutParams = layoutParams as LayoutParams
        applyHandMode(layoutParams, handMode)
        applyState(currentState)
    }

    private fun applyState(currentState: ScanState) {
        val color = getTintColor(currentState)
        topHandle?.let {
            it.setColorFilter(color)
        }
        bottomHandle?.let {
            it.setColorFilter(color)
        }
    }
}
