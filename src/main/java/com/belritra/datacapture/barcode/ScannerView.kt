/*
 * Builds and drives the barcode count controls: two bottom side panels, a fixed main shutter, a
 * floating shutter, a center hint, a close button and a toggle. All but the floating shutter use
 * RelativeLayout params, and the floating shutter uses FrameLayout params. The create and ...Of
 * methods build each view once and store it in a property. a(layout, container, isInitialized)
 * then registers the two containers with two queues and passes each view to its queue. Boolean
 * setters only record flags, and the no-argument a() pushes every flag to its view, so it must run
 * after flags change. View updates go through the queues and call their completion callback from
 * inside the queued block, while a(screenSize, previewSize) recomputes bottom margins from the
 * space around the preview.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.util.Size
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.ShutterButton.ShutterButtonFactory
import com.belritra.datacapture.barcode.ShutterButton.ShutterButtonFactory.Mode
import com.belritra.datacapture.barcode.internal.module.count.capture.InternalBarcodeCountSession
import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.BarcodeCountUiHandler
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import java.util.concurrent.Semaphore

/**
 * Helper class that abstracts what the UI consists of.
 */
class ScannerView : BarcodeCountUiHandler {

    /**
     * The click handlers set in the create methods forward to these methods through the current
     * listener; with a null listener the click is dropped.
     */
    interface BarcodeCountUiListener {
        fun onListButtonClicked()

        fun onToggleChanged(visible: Boolean)

        fun onShutterClicked()

        fun onRightPanelClicked()

        fun onSingleScanClicked()

        fun onClearClicked()
    }

    /**
     * Set only through a(listener) and read at click time, so replacing it redirects clicks from
     * views that already exist.
     */
    var listener: BarcodeCountUiListener? = null
        private set

    /**
     * Flag read back by r() and applied to the center hint by a(); panelVisible below is read by
     * d() and applied to the close button.
     */
    private var buttonsEnabled = false
    private var panelVisible = false

    /**
     * countVisible is read by m() and drives the toggle; scanningActive is read by e(), drives the
     * floating shutter and also decides in c() which shutter pulses.
     */
    private var countVisible = false
    private var scanningActive = false

    /**
     * Set by a(screenSize, previewSize); floatingX and floatingY return 0 while it is null.
     */
    private var previewSize: Size? = null
    /**
     * Last value passed to c(active, onFinished); a() passes it on again after refreshing
     * visibility, and null means c() has never been called.
     */
    private var pendingShowState: Boolean? = null
    /**
     * Set to true by b() and reset to false by a click on either shutter; while it is true, c()
     * keeps the floating shutter pulsing whatever state is requested.
     */
    private var countSubmitted = false

    /**
     * Kept so that views created later still start with the label: hintText feeds the right panel,
     * and statusText feeds the center hint.
     */
    private var hintText: String? = null
    private var statusText: String? = null

    /**
     * Each view property is filled as a side effect of its create or ...Of method and stays null
     * until then, so every use goes through a safe call.
     */
    var leftPanel: ListButtonView? = null
        private set
    var mainButton: ShutterButton? = null
        private set
    var rightPanel: RightPanelButton? = null
        private set
    var centerHint: ClearButtonLayout? = null
        private set
    private var closeButton: SingleScanButton? = null
    var toggleView: OverlayController? = null
        private set
    var floatingButton: ShutterButton? = null
        private set

    /**
     * animationQueue gets the RelativeLayout in a(layout, container, ...) and overlayQueue gets
     * the FrameLayout that holds the floating shutter.
     */
    internal val animationQueue = MainThreadContainer()
    private val overlayQueue = MainThreadContainer()

    /**
     * Applied by a() to the left panel, main shutter and right panel in that order; they are set
     * by a(Boolean), c(Boolean) and d(Boolean).
     */
    private var primaryEnabled = true
    private var secondaryEnabled = true
    private var tertiaryEnabled = true

    /**
     * Pixel distance used by every bottom margin formula; it starts at 196dp and is replaced by
     * a(screenSize, previewSize).
     */
    private var screenOffset = pxFromDp(196)
    /**
     * Single fair permit, held by a(layout, container, ...) while it passes views to the queues;
     * no other method in this class acquires it.
     */
    private val lock = Semaphore(1, true)
    /**
     * Built on its first read in a(), from the overlay container's context and the floating
     * position at that moment. Later preview changes do not move it, and a null result from a
     * missing container is cached as well.
     */
    private val lazyFrameInfo = lazy {
        (overlayQueue.getContainer() as FrameLayout?)?.let {
            ShutterButtonPositionStore(
                it.context,
                floatingX(),
                floatingY()
            )
        }
    }

    /**
     * Passed to OverlayController when the toggle is built; it is true from construction until
     * a(layout, container, isInitialized) overwrites it.
     */
    private var isInitialized: Boolean = false

    init {
        isInitialized = true
    }

    private fun createCenterHint(context: Context) =
        ClearButtonLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The anchor is the view whose id is MAIN_BUTTON_ID, which only mainButtonOf
                // assigns.
                addRule(RelativeLayout.ABOVE, MAIN_BUTTON_ID)
                bottomMargin = pxFromDp(7)
            }
            setVisible(false)
            setOnClickListener {
                listener?.onClearClicked()
            }
            // Applies a status text that e(String) stored before this view existed; with none, the
            // view keeps its own label.
            statusText?.let {
                setLabelText(it)
            }
            centerHint = this
        }

    private fun createRightPanel(context: Context) =
        RightPanelButton(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                pxFromDp(BUTTON_WIDTH),
                pxFromDp(BUTTON_HEIGHT)
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                marginEnd = pxFromDp(25)
                // Lifts the panel to line up with the main shutter. With the default offset at
                // density 1: 20 + 196 - 62 - 12 - 80 / 2 = 102px.
                val computedBottomMargin =
                    pxFromDp(BOTTOM_MARGIN) + screenOffset -
                        pxFromDp(BUTTON_HEIGHT) -
                        pxFromDp(BUTTON_SPACING) -
                        pxFromDp(MAIN_BUTTON_HEIGHT_INTERNAL) / 2
                // Negative results, for example when there is little space below the preview,
                // clamp to 0 so the panel rests on the bottom edge.
                bottomMargin = if (computedBottomMargin <= 0)
                    0 else computedBottomMargin
            }
            setShown(false)
            setOnClickListener {
                listener?.onRightPanelClicked()
            }
            // Unlike the center hint, the label is set here even when hintText is null.
            setLabelText(hintText)
            rightPanel = this
        }

    private fun createFloatingButton(context: Context):
        ShutterButton =
        ShutterButtonFactory.create(
            context = context,
            buttonSize = FLOATING_BUTTON_SIZE,
            iconSize = FLOATING_BUTTON_ICON_SIZE,
            mode = Mode.FLOATING
        ).apply {
            // Starts in the top-end corner of the FrameLayout; a() later sets x and y from the
            // position store.
            layoutParams = FrameLayout.LayoutParams(
                pxFromDp(FLOATING_BUTTON_SIZE),
                pxFromDp(FLOATING_BUTTON_SIZE),
                Gravity.END or Gravity.TOP
            )
            setShutterVisible(false)
            setOnClickListener {
                // A shutter press clears the submitted flag, so the next c() call pulses according
                // to its argument again.
                countSubmitted = false
                listener?.onShutterClicked()
            }
            floatingButton = this
        }

    private fun createLeftPanel(context: Context) =
        ListButtonView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                pxFromDp(BUTTON_WIDTH),
                pxFromDp(BUTTON_HEIGHT)
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                marginStart = pxFromDp(25)
                val computedBottomMargin =
                    pxFromDp(BOTTOM_MARGIN) + screenOffset -
                        pxFromDp(BUTTON_HEIGHT) -
                        pxFromDp(BUTTON_SPACING) -
                        pxFromDp(MAIN_BUTTON_HEIGHT_INTERNAL) / 2
                bottomMargin = if (computedBottomMargin <= 0)
                    0 else computedBottomMargin
            }
            setShown(false)
            setOnClickListener {
                listener?.onListButtonClicked()
            }
            leftPanel = this
        }

    /**
     * The main shutter is built at 140dp with an 80dp icon and carries MAIN_BUTTON_ID, which the
     * hint, the close button and the toggle use to sit above it.
     */
    internal fun mainButtonOf(context: Context):
        ShutterButton =
        ShutterButtonFactory.create(
            context = context,
            buttonSize = MAIN_BUTTON_HEIGHT,
            iconSize = MAIN_BUTTON_ICON_SIZE,
            mode = Mode.FIXED
        ).apply {
            id = MAIN_BUTTON_ID
            setShutterVisible(false)
            layoutParams = createMainButtonParams()
            setOnClickListener {
                countSubmitted = false
                listener?.onShutterClicked()
            }
            mainButton = this
        }

    internal fun closeButtonOf(context: Context) =
        SingleScanButton(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                marginStart = pxFromDp(32)
                addRule(RelativeLayout.ABOVE, MAIN_BUTTON_ID)
                bottomMargin = pxFromDp(7)
            }
            setButtonVisible(false)
            setOnClickListener {
                listener?.onSingleScanClicked()
            }
            closeButton = this
        }

    /**
     * Gets the current isInitialized value, so a toggle built before a(layout, container, ...)
     * receives true; it starts hidden and disabled.
     */
    internal fun createToggleView(context: Context) =
        OverlayController(
            context,
            isInitialized,
            callback = BooleanCallbackLambda(this)
        ).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                marginEnd = pxFromDp(32)
                addRule(RelativeLayout.ABOVE, MAIN_BUTTON_ID)
                bottomMargin = pxFromDp(7)
            }
            setShown(false)
            // Stays disabled until b(value, onFinished) enables it.
            isEnabled = false
            toggleView = this
        }

    /**
     * Shared by mainButtonOf and a(screenSize, previewSize), so the shutter's margin follows
     * screenOffset.
     */
    private fun createMainButtonParams() =
        RelativeLayout.LayoutParams(
            pxFromDp(MAIN_BUTTON_HEIGHT),
            pxFromDp(MAIN_BUTTON_HEIGHT)
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            // With the default offset at density 1: 196 - (12 + 56) - (140 - 80) / 2 = 98.
            val computedBottomMargin = screenOffset -
                (pxFromDp(BUTTON_SPACING) + pxFromDp(BOTTOM_HEIGHT)) -
                (pxFromDp(MAIN_BUTTON_HEIGHT) - pxFromDp(MAIN_BUTTON_HEIGHT_INTERNAL)) / 2
            // The margin may go below zero but not past -22dp. For example, an offset of 0 at
            // density 1 gives 0 - 68 - 30 = -98, which clamps to -22.
            bottomMargin = if (computedBottomMargin < pxFromDp(-SHUTTER_TOP_PADDING)) {
                pxFromDp(-SHUTTER_TOP_PADDING)
            } else computedBottomMargin
        }

    /**
     * Right edge of the preview minus the button size; for example, a width of 1080 at density 1
     * gives 968.
     */
    private fun floatingX() = previewSize?.let {
        it.width - pxFromDp(FLOATING_BUTTON_SIZE).toFloat()
    } ?: 0f

    /**
     * Centers the button at 60% of the preview height; for example, a height of 1920 at density 1
     * gives 1152 - 56 = 1096.
     */
    private fun floatingY() = (previewSize?.let {
        it.height * 0.6 - pxFromDp(FLOATING_BUTTON_SIZE) / 2
    } ?: 0.0).toFloat()

    /**
     * These description getters call toString on a nullable value, so a missing view or
     * description yields the string "null" rather than an empty one.
     */
    override fun h() =
        rightPanel?.contentDescription.toString()

    override fun i() =
        mainButton?.contentDescription.toString()

    override fun j() =
        tertiaryEnabled

    override fun k() =
        toggleView?.contentDescription.toString()

    /**
     * Returns an empty string when the panel is absent or has no label.
     */
    override fun l(): String =
        rightPanel?.getLabelText() ?: ""

    override fun m() =
        countVisible

    override fun n(): String =
        statusText ?: ""

    override fun o() =
        leftPanel?.contentDescription.toString()

    override fun p() =
        primaryEnabled

    override fun q() =
        closeButton?.contentDescription.toString()

    override fun r() =
        buttonsEnabled

    /**
     * Description setters write straight to the view without queuing and do nothing when the view
     * does not exist yet.
     */
    override fun h(value: String) {
        this.floatingButton?.contentDescription = value
    }

    override fun i(value: String) {
        this.closeButton?.contentDescription = value
    }

    /**
     * Boolean setters like this one only store a flag; the view changes when a() runs.
     */
    override fun e(value: Boolean) {
        this.buttonsEnabled = value
    }

    override fun a(listener: BarcodeCountUiListener?) {
        this.listener = listener
    }

    override fun b(value: Boolean) {
        this.countVisible = value
    }

    override fun e() =
        scanningActive

    override fun c(value: Boolean) {
        this.secondaryEnabled = value
    }

    /**
     * Registers both containers, then passes each view as it exists now, null if not yet built,
     * together with a helper to invokeOnContainer on the queue that owns it.
     */
    override fun a(layout: RelativeLayout?, container: FrameLayout?, isInitialized: Boolean) {
        overlayQueue.setContainer(container)
        animationQueue.setContainer(layout)
        this.isInitialized = isInitialized
        lock.acquire()
        animationQueue.invokeOnContainer(ProviderLambdaD(this), leftPanel)
        animationQueue.invokeOnContainer(ScanSetupLambda(this), mainButton)
        animationQueue.invokeOnContainer(ProviderLambdaB(this), rightPanel)
        animationQueue.invokeOnContainer(ViewProviderLambda(this), centerHint)
        animationQueue.invokeOnContainer(PreviewSetupLambda(this), closeButton)
        animationQueue.invokeOnContainer(SetupLambda(this), toggleView)
        overlayQueue.invokeOnContainer(ProviderLambdaC(this), floatingButton)
        lock.release()
    }

    /**
     * Marks the count as submitted; the next shutter click clears it.
     */
    override fun b() {
        countSubmitted = true
    }

    /**
     * Holds the instance monitor, which animateCountTo also uses, while it records the state and
     * queues work. While scanning, the main shutter stops and the floating one pulses; otherwise
     * the reverse happens. onFinished runs inside the queued block.
     */
    override fun c(active: Boolean, onFinished: () -> Unit) {
        synchronized(this) {
            pendingShowState = active
            if (scanningActive) {
                overlayQueue.runOnContainer {
                    mainButton?.setPulsing(false)
                    // After b(), the floating shutter keeps pulsing even when active is false.
                    if (countSubmitted) {
                        this.floatingButton?.setPulsing(true)
                    } else {
                        this.floatingButton?.setPulsing(active)
                    }
                    onFinished()
                }
            } else {
                animationQueue.runOnContainer {
                    mainButton?.setPulsing(active)
                    floatingButton?.setPulsing(false)
                    onFinished()
                }
            }
        }
    }

    override fun d(value: Boolean) {
        this.tertiaryEnabled = value
    }

    /**
     * onFinished fires only once the queued block has run.
     */
    fun setMainButtonEnabled(value: Boolean, onFinished: () -> Unit) {
        animationQueue.runOnContainer {
            mainButton?.isEnabled = value
            onFinished()
        }
    }

    override fun f(value: Boolean) {
        this.panelVisible = value
    }

    /**
     * Returns early without queuing when the toggle already has this state. A missing toggle never
     * matches, so the change is queued.
     */
    override fun b(value: Boolean, onFinished: () -> Unit) {
        if (toggleView?.isEnabled == value) {
            onFinished()
            return
        }
        animationQueue.runOnContainer {
            toggleView?.isEnabled = value
            onFinished()
        }
    }

    override fun d() =
        panelVisible

    override fun d(active: Boolean, onFinished: () -> Unit) {
        animationQueue.runOnContainer {
            centerHint?.setEnabled(active)
            onFinished()
        }
    }

    override fun a(value: Boolean) {
        this.primaryEnabled = value
    }

    /**
     * Pushes every stored flag to its view, then gives the floating shutter its touch handler and
     * position from the lazy store; the first read here builds that store.
     */
    override fun a() {
        leftPanel?.setShown(primaryEnabled)
        mainButton?.setShutterVisible(secondaryEnabled)
        rightPanel?.setShown(tertiaryEnabled)
        centerHint?.setVisible(buttonsEnabled)
        closeButton?.setButtonVisible(panelVisible)
        toggleView?.setShown(countVisible)
        floatingButton?.let {
            lazyFrameInfo.value?.let { it1 ->
                it.setTouchHandler(
                    it1
                )
            }
            lazyFrameInfo.value?.let { it1 ->
                it.x = it1.getShutterX()
            }
            lazyFrameInfo.value?.let { it1 ->
                it.y = it1.getShutterY()
            }
        }
        // The floating shutter is shown only while scanning is active.
        floatingButton?.setShutterVisible(scanningActive)
        // Passes the last state given to c() to the interface's applyShowState; this is skipped
        // when c() has never been called.
        pendingShowState?.let { BarcodeCountUiHandler.DefaultImpls.applyShowState(this, it) }
    }

    override fun e(value: String) {
        // Storing first lets a center hint created later pick up the text, even if the queued
        // update does not reach it.
        statusText = value
        animationQueue.runOnContainer(
            ViewGroupCallback(this, value, UnitLambda)
        )
    }

    override fun g() =
        this.secondaryEnabled

    override fun f() =
        centerHint?.contentDescription.toString()

    override fun g(value: Boolean) {
        this.scanningActive = value
    }

    override fun f(value: String) {
        // Stored so that a right panel created later starts with this label.
        hintText = value
        animationQueue.runOnContainer(
            NamedCallback(this, value, UnitLambda)
        )
    }

    override fun g(value: String) {
        leftPanel?.contentDescription = value
    }

    override fun d(value: String) {
        rightPanel?.contentDescription = value
    }

    override fun b(value: String) {
        toggleView?.contentDescription = value
    }

    /**
     * Resets the left panel's count to 0 through the same path as a(session, onFinished).
     */
    override fun b(onFinished: () -> Unit) {
        animateCountTo(0, onFinished)
    }

    /**
     * The lambda given to GatedCallback calls setMainButtonEnabled, which queues the change again,
     * so onFinished fires only after that second queued block.
     */
    override fun a(value: Boolean, onFinished: () -> Unit) {
        animationQueue.runOnContainer(
            GatedCallback(this, value) {
                setMainButtonEnabled(value, onFinished)
            }
        )
    }

    override fun c(value: String) {
        mainButton?.contentDescription = value
    }

    override fun c() =
        floatingButton?.contentDescription.toString()

    override fun a(onFinished: () -> Unit) {
        animationQueue.runOnContainer(
            OverlayDismissAction(this, onFinished)
        )
    }

    override fun a(value: String) {
        centerHint?.contentDescription = value
    }

    /**
     * Shows the sum of the sizes of the three session collections; for example, 3 + 2 + 1 gives 6.
     */
    override fun a(session: InternalBarcodeCountSession, onFinished: () -> Unit) =
        animateCountTo(
            session.e().size + session.h().size + session.g().size,
            onFinished
        )

    /**
     * Calls completion at once, without queuing, when the panel already shows this count or does
     * not exist. Otherwise completion runs on both the action path and the orElse path.
     */
    private fun animateCountTo(
        value: Int,
        completion: () -> Unit
    ) {
        synchronized(this) {
            val panel = this.leftPanel
            if (panel != null &&
                value == panel.getCount()
            ) {
                completion()
                return
            }
            if (leftPanel != null) {
                // orElse wraps completion in CallbackWrapper, so the caller's callback still runs
                // when the queue takes that path.
                animationQueue.runOnContainerOrElse(
                    action = {
                        leftPanel?.setCount(value)
                        completion()
                    },
                    orElse = CallbackWrapper(completion)
                )
            } else {
                completion()
            }
        }
    }

    /**
     * When the sizes are equal, screenOffset is 196dp; otherwise it is half the height difference,
     * so a screen of 2400 with a preview of 1920 gives 240. The position store built by the lazy
     * field is not rebuilt here.
     */
    override fun a(screenSize: Size, previewSize: Size) {
        this.previewSize = previewSize
        screenOffset = if (screenSize == previewSize) {
            pxFromDp(196)
        } else {
            (screenSize.height - previewSize.height) / 2
        }
        // Rebuilds the params of existing views only. With an offset of 240 at density 1, the
        // panels get 20 + 240 - 62 - 12 - 40 = 146px and the shutter gets 240 - 68 - 30 = 142px.
        leftPanel?.let { panel ->
            panel.layoutParams = RelativeLayout.LayoutParams(
                pxFromDp(BUTTON_WIDTH),
                pxFromDp(BUTTON_HEIGHT)
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                marginStart = pxFromDp(25)
                val computedBottomMargin =
                    pxFromDp(BOTTOM_MARGIN) + screenOffset -
                        pxFromDp(BUTTON_HEIGHT) -
                        pxFromDp(BUTTON_SPACING) -
                        pxFromDp(MAIN_BUTTON_HEIGHT_INTERNAL) / 2
                bottomMargin = if (computedBottomMargin <= 0)
                    0 else computedBottomMargin
            }
        }
        mainButton?.let { button ->
            button.layoutParams = createMainButtonParams()
        }
        rightPanel?.let { panel ->
            panel.layoutParams = RelativeLayout.LayoutParams(
                pxFromDp(BUTTON_WIDTH),
                pxFromDp(BUTTON_HEIGHT)
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                marginEnd = pxFromDp(25)
                val computedBottomMargin =
                    pxFromDp(BOTTOM_MARGIN) + screenOffset -
                        pxFromDp(BUTTON_HEIGHT) -
                        pxFromDp(BUTTON_SPACING) -
                        pxFromDp(MAIN_BUTTON_HEIGHT_INTERNAL) / 2
                bottomMargin = if (computedBottomMargin <= 0)
                    0 else computedBottomMargin
            }
        }
    }

    /**
     * These accessors expose the private builders and both queues to code in the same module.
     */
    companion object {
        internal fun leftPanelOf(owner: ScannerView, context: Context) = owner.createLeftPanel(context)

        internal fun rightPanelOf(owner: ScannerView, context: Context) = owner.createRightPanel(context)

        internal fun floatingButtonOf(owner: ScannerView, context: Context) = owner.createFloatingButton(context)

        internal fun centerHintOf(owner: ScannerView, context: Context) = owner.createCenterHint(context)

        internal fun getAnimationQueue(owner: ScannerView) = owner.animationQueue

        internal fun getOverlayQueue(owner: ScannerView) = owner.overlayQueue

        // Constants
        private const val MAIN_BUTTON_ID = 100
        private const val BUTTON_SPACING = 12
        private const val BOTTOM_MARGIN = 20
        private const val BOTTOM_HEIGHT = 56
        private const val BUTTON_WIDTH = 82
        private const val BUTTON_HEIGHT = 62
        /**
         * Half the difference from MAIN_BUTTON_HEIGHT_INTERNAL (30dp) lowers the shutter's margin,
         * while the side panels subtract half the internal value (40dp).
         */
        private const val MAIN_BUTTON_HEIGHT = 140
        private const val MAIN_BUTTON_HEIGHT_INTERNAL = 80
        private const val FLOATING_BUTTON_SIZE = 112
        private const val FLOATING_BUTTON_ICON_SIZE = 56
        private const val MAIN_BUTTON_ICON_SIZE = 80
        /**
         * Limits how far below zero the main shutter's bottom margin may go, to -22dp.
         */
        private const val SHUTTER_TOP_PADDING = 22
    }
}
