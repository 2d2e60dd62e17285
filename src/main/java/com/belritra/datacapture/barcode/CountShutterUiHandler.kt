/*
 * Places a progress-count shutter view at the top of a container and keeps it in step with count
 * updates. attachTo must come first: it stores the container in the helper and hands it both a
 * factory for a new view and any existing view, then hides the view. Visibility is only recorded
 * by setShutterVisible and reaches the view when applyVisibility runs.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.BarcodeCountListUiHandler
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal class CountShutterUiHandler : BarcodeCountListUiHandler {
    internal val helper = MainThreadContainer()

    var shutterButton: ProgressCountView? = null
        private set

    /**
     * Defaults to visible, and only applyVisibility pushes it to the view.
     */
    private var shutterVisible: Boolean = true

    fun createShutterButton(context: Context): ProgressCountView = ProgressCountView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
            /* height = */ pxFromDp(48),
            /* gravity = */  Gravity.TOP
        ).apply {
            marginStart = pxFromDp(16)
            marginEnd = pxFromDp(16)
        }
        shutterButton = this
    }

    override fun attachTo(container: ViewGroup) {
        helper.container = container
        helper.addOrMoveView(
            {
                // The container is assigned on the step before this factory is passed in, which is
                // what the non-null assertion relies on.
                createShutterButton(helper.container!!.context)
            },
            shutterButton
        )
        shutterButton?.setShown(false)
    }

    override fun setShutterVisible(visible: Boolean) {
        shutterVisible = visible
    }

    override fun applyVisibility() {
        shutterButton?.setShown(shutterVisible)
    }

    override fun updateCounts(progress: Int, max: Int) {
        helper.runOnContainer {
            shutterButton?.setMax(max)
            shutterButton?.setProgress(progress)
        }
    }
}
