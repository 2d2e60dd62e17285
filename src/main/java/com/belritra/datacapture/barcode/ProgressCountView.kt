/*
 * A horizontal progress bar with a centred label stacked over it, both filling the view. Each
 * setter writes to the bar first and then rebuilds the label from the bar's own progress and max,
 * so the label always matches what the bar holds.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The list-mode shutter: a bar filled to progress / max, with "n / max" written over it. */
internal class ProgressCountView(context: Context) : FrameLayout(context) {
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        progressDrawable = context.getDrawable(R.drawable.progressbar_progress)
        background = context.getDrawable(R.drawable.progressbar_background)
    }
    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        updateLabel()
    }

    fun setShown(shown: Boolean) {
        // GONE, unlike the INVISIBLE other controls use, lets the layout reclaim this view's space
        // while it is hidden.
        visibility = if (shown) VISIBLE else GONE
    }

    fun setMax(max: Int) {
        bar.max = max
        updateLabel()
    }

    fun setProgress(progress: Int) {
        bar.progress = progress
        updateLabel()
    }

    private fun updateLabel() {
        // The numbers are read back from the bar, which keeps progress within 0..max; with max 10
        // and progress 12 the label is built from 10 and 10.
        label.text = context.getString(R.string.progressbar_count_format, bar.progress, bar.max)
    }
}
