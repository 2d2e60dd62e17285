/*
 * Builds a RelativeLayout holding the handle and a vertical column with the toggle toolbar above
 * the big button, placed beside the handle on the hand side. Toolbar clicks go to the listener;
 * touches on the button go to a separately attached touch listener, such as
 * SparkScanViewScanButtonTouchListener, which calls moveButtonBy and the listener's scan
 * callbacks. State comes in through refresh, which reads the toggle values from
 * SparkScanStateManager, then through updateState with a hand mode, which re-anchors and restyles
 * the column, then through updateState with the state alone, which sets text, icon, tint, handle
 * and toolbar visibility.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.GestureType
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.ScanState
import com.belritra.datacapture.barcode.SparkScanHandleLayout
import com.belritra.datacapture.barcode.internal.module.spark.data.SparkScanStateManager
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningMode
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewSettings
import com.belritra.datacapture.core.source.TorchState

/**
 * The scan button on the hand side, with its toolbar of toggles above it and the drag handle along
 * the screen edge.
 */
@SuppressLint("ViewConstructor")
internal class SparkScanViewScanButtonView(
    context: Context,
    private val stateManager: SparkScanStateManager,
    private val settings: SparkScanViewSettings,
) : RelativeLayout(context) {

    /**
     * Toolbar clicks reach the toggle methods through bind; the press, release and swipe callbacks
     * come from the touch listener.
     */
    interface Listener {
        fun onScanButtonReleased()
        fun onHoldToScanPressed()
        fun onHoldToScanReleased()
        fun onTorchToggled()
        fun toggleScanningMode()
        fun toggleScanningBehavior()
        fun toggleFeedbackSound()
        fun toggleHaptic()
        fun toggleHandMode()
        fun onHandSwipe(gesture: GestureType)
        fun requestCameraAccessOnStart()
        fun requestCameraAccessOnResume()
    }

    /**
     * Read at click time, so a listener set after construction still receives clicks; while null,
     * clicks are dropped.
     */
    var listener: Listener? = null

    private var state: ScanState = ScanState.Idle
    /**
     * Copied once from the state manager; later changes arrive only through updateState with a
     * hand mode.
     */
    private var handMode = stateManager.handMode
    /**
     * Needs a generated id because the column's layout rules anchor to the handle by id.
     */
    private val handle = SparkScanHandleLayout(context, handMode, state).also { it.id = generateViewId() }
    private val column = LinearLayout(context).also { it.orientation = LinearLayout.VERTICAL }
    /**
     * Inflated with the column as parent for layout params but not attached; init adds the toolbar
     * first so it sits above the button.
     */
    private val triggers = inflate(R.layout.spark_scan_view_button_triggers_layout)
    private val button = inflate(R.layout.spark_scan_view_button_expanded)
    /**
     * requireViewById throws if the layout lacks this id, so the layout must keep it.
     */
    private val buttonText: TextView = button.requireViewById(R.id.spark_capture_scan_button_text)

    init {
        addView(handle)
        column.addView(triggers)
        column.addView(button)
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        bind(R.id.spark_capture_trigger_flash_button) { it.onTorchToggled() }
        bind(R.id.spark_capture_trigger_continuous_mode_button) { it.toggleScanningBehavior() }
        bind(R.id.spark_capture_trigger_hand_mode_button) { it.toggleHandMode() }
        bind(R.id.spark_scan_target_mode_button) { it.toggleScanningMode() }
        bind(R.id.spark_scan_audio_enabled_button) { it.toggleFeedbackSound() }
        bind(R.id.spark_scan_haptic_enabled_button) { it.toggleHaptic() }
        bind(R.id.spark_scan_fast_find_button) { it.requestCameraAccessOnStart() }
        bind(R.id.spark_scan_barcode_count_button) { it.requestCameraAccessOnResume() }
        // Applies the starting Idle state, so text, colours and toolbar are right before any
        // outside update.
        refresh(state)
    }

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, column, false)

    private fun bind(id: Int, action: (Listener) -> Unit) {
        // The toggle is looked up in the toolbar, so each bound id must exist there or
        // construction throws.
        triggers.requireViewById<View>(id).setOnClickListener { listener?.let(action) }
    }

    fun setScanButtonTouchListener(touchListener: OnTouchListener) {
        button.setOnTouchListener(touchListener)
    }

    /** Drags the button along the edge; limited, it stays within this view. Returns its offset. */
    fun moveButtonBy(dy: Float, limited: Boolean): Float {
        var y = column.translationY + dy
        // Keeps the offset between -(height - column.height) and 0, so the column can only rise
        // from its bottom-aligned place. Example: view 1000, column 300 gives -700..0, and -750
        // becomes -700; a taller column collapses the range to 0.
        if (limited) y = y.coerceIn(-(height - column.height).coerceAtLeast(0).toFloat(), 0f)
        column.translationY = y
        // Returned so the caller can move the mini preview by the same offset.
        return y
    }

    /** Shows the toggles' current values, then the state and hand side. */
    fun refresh(state: ScanState) {
        select(R.id.spark_capture_trigger_flash_button, stateManager.torchState == TorchState.ON)
        // The behaviour comes from the scanning mode, so this toggle also follows a mode change.
        select(R.id.spark_capture_trigger_continuous_mode_button, stateManager.scanningBehavior == SparkScanScanningBehavior.CONTINUOUS)
        select(R.id.spark_capture_trigger_hand_mode_button, stateManager.handMode == SparkScanViewHandMode.LEFT)
        select(R.id.spark_scan_target_mode_button, stateManager.scanningMode is SparkScanScanningMode.Target)
        select(R.id.spark_scan_audio_enabled_button, stateManager.audioFeedback)
        select(R.id.spark_scan_haptic_enabled_button, stateManager.hapticFeedback)
        // Passes the manager's hand mode, so refresh also re-anchors and restyles the column.
        updateState(state, stateManager.handMode)
    }

    private fun select(id: Int, selected: Boolean) {
        triggers.requireViewById<View>(id).also {
            it.isSelected = selected
            // Selected toggles draw fully opaque, the others at 60%.
            it.alpha = if (selected) 1f else 0.6f
        }
    }

    fun updateState(state: ScanState, handMode: SparkScanViewHandMode) {
        this.handMode = handMode
        val left = handMode == SparkScanViewHandMode.LEFT
        (column.layoutParams as LayoutParams).also {
            // The opposite-side rule goes first; otherwise LEFT_OF and RIGHT_OF would both stay
            // set after a hand switch.
            it.removeRule(if (left) LEFT_OF else RIGHT_OF)
            it.addRule(if (left) RIGHT_OF else LEFT_OF, handle.id)
            it.addRule(ALIGN_PARENT_BOTTOM)
        }
        // The params were changed in place, so a layout pass is needed for them to apply.
        column.requestLayout()
        // Toolbar, gradient and button backgrounds each have a left and a right variant to match
        // the side.
        triggers.setBackgroundResource(
            if (left) R.drawable.spark_scan_button_toolbar_background_left else R.drawable.spark_scan_button_toolbar_background_right
        )
        triggers.requireViewById<View>(R.id.trigger_gradient).setBackgroundResource(
            if (left) R.drawable.spark_scan_view_button_triggers_gradient_left else R.drawable.spark_scan_view_button_triggers_gradient_right
        )
        button.setBackgroundResource(
            if (left) R.drawable.spark_scan_view_button_background_left else R.drawable.spark_scan_view_button_background_right
        )
        // Ends with the state-only update, so a hand change also refreshes text, colours, handle
        // and toolbar.
        updateState(state)
    }

    fun updateState(state: ScanState) {
        this.state = state
        val scanning = state is ScanState.Scanning
        // Scanning wins, then Paused, then the hold-to-scan label; Idle and Error fall through to
        // the hold or plain start label.
        buttonText.setText(
            when {
                scanning -> R.string.spark_scan_scanning
                state == ScanState.Paused -> R.string.spark_scan_resume_scanning
                settings.holdToScanEnabled -> R.string.spark_scan_start_scanning_hold
                else -> R.string.spark_scan_start_scanning
            }
        )
        buttonText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, if (scanning) R.drawable.ic_stop_scanning else R.drawable.ic_spark_scan_view_button, 0, 0
        )
        // While scanning, accessibility reads the stop action instead of the button text.
        button.contentDescription = if (scanning) context.getString(R.string.spark_scan_stop_scanning) else buttonText.text
        button.backgroundTintList = ColorStateList.valueOf(
            context.getColor(
                if (scanning) R.color.spark_scan_default_active_capture_button_background
                else R.color.spark_scan_default_capture_button_background
            )
        )
        // The handle gets the hand mode stored by the last hand update.
        handle.updateLayout(state, handMode)
        applyVisibility()
    }

    /** The toolbar folds away while scanning and while an error shows, leaving the button. */
    fun applyVisibility() {
        triggers.visibility = if (state is ScanState.Scanning || state == ScanState.Error) View.GONE else View.VISIBLE
    }
}
