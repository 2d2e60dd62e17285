/*
 * Tests the barcode count view inside a Robolectric activity on a 411 x 891 dp screen. `show`
 * installs a listener that records each UI callback into `clicks`, makes the view the content, and
 * drains the main looper, so layout and posted work are done before any assertion. Barcodes reach
 * the view through `engine.processFrame` and `engine.scan()`, built by `tracked`. The tests then
 * search the view tree with `find` and identify icons by the resource each drawable was created
 * from.
 */
package com.belritra.datacapture.barcode.count

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belritra.datacapture.barcode.DimmingView
import com.belritra.datacapture.barcode.DualLayerOverlayView
import com.belritra.datacapture.barcode.ProgressCountView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.ScannerView
import com.belritra.datacapture.barcode.StatusOverlay
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCount
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountView
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode
import com.belritra.datacapture.barcode.internal.module.data.NativeTrackedBarcode
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The count view in an activity, fed by the engine stand-in as the engine would feed it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BarcodeCountViewTest {
    /**
     * JUnit builds a new test instance for each test, so the activity, engine and `clicks` start
     * fresh every time.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val engine = NativeBarcodeCount()
    private val clicks = mutableListOf<String>()

    /**
     * By default a new view is built on the same engine. The listener is set before the view is
     * attached.
     */
    private fun show(view: BarcodeCountView = BarcodeCountView(activity, engine)) = view.also {
        it.listener = object : ScannerView.BarcodeCountUiListener {
            override fun onListButtonClicked() { clicks += "list" }
            override fun onToggleChanged(visible: Boolean) { clicks += "toggle $visible" }
            override fun onShutterClicked() { clicks += "shutter" }
            override fun onRightPanelClicked() { clicks += "exit" }
            override fun onSingleScanClicked() { clicks += "single" }
            override fun onClearClicked() { clicks += "clear" }
        }
        activity.setContentView(it)
        // Runs the posted layout work, so `left`, `right`, `top` and `bottom` hold real positions
        // in the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A 40 px square barcode with its top left corner at (left, top). */
    private fun tracked(id: Int, data: String, left: Float, top: Float = 100f) = NativeTrackedBarcode(
        id, NativeBarcode(Symbology.EAN13_UPCA, data),
        Quadrilateral(Point(left, top), Point(left + 40, top), Point(left + 40, top + 40), Point(left, top + 40))
    )

    private fun texts(view: View) = view.find<TextView>().map { it.text.toString() }

    /**
     * Depth-first and root first, including `view` itself. A view that is not a ViewGroup
     * contributes only itself.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> View.find(): List<T> = descendants(this).filterIsInstance<T>()

    /**
     * Looks at the first ImageView inside the indicator. `createdFromResId` gives a resource id
     * only for a drawable that was loaded from a resource.
     */
    private fun icon(indicator: DualLayerOverlayView) =
        shadowOf(indicator.find<ImageView>().first().drawable).createdFromResId

    @Test
    fun controlsAreLaidOutWithTheirLabels() {
        val view = show()
        val controls = view.controls
        val shutter = controls.mainButton!!
        for (control in listOf(controls.leftPanel!!, shutter, controls.rightPanel!!, controls.centerHint!!, controls.toggleView!!)) {
            assertEquals(View.VISIBLE, control.visibility)
        }
        assertTrue(texts(view).containsAll(listOf("Exit", "Clear", "Status mode")))
        assertEquals("Single scan", controls.q())
        // List | shutter | exit in one row, the clear button above the shutter.
        assertTrue(controls.leftPanel!!.right <= shutter.left && shutter.right <= controls.rightPanel!!.left)
        assertTrue(controls.centerHint!!.bottom <= shutter.top)
        // The floating shutter exists but stays hidden unless `shouldShowFloatingShutterButton` is
        // set, as the drag test does.
        assertEquals(View.INVISIBLE, controls.floatingButton!!.visibility)

        controls.rightPanel!!.performClick()
        controls.toggleView!!.performClick()
        // The toggle reports true on its first click, so the status mode starts off.
        assertEquals(listOf("exit", "toggle true"), clicks)
    }

    @Test
    fun listButtonCountFollowsTheSession() {
        val controls = show().controls
        // Processing a frame alone adds nothing to the count; the count changes only when the
        // shutter is pressed.
        engine.processFrame(listOf(tracked(1, "111", 0f), tracked(2, "222", 60f)))
        assertEquals(0, controls.leftPanel!!.getCount())

        controls.mainButton!!.performClick()
        assertEquals(2, controls.leftPanel!!.getCount())
        assertTrue("2" in texts(controls.leftPanel!!))

        // The centre hint acts as the clear button: it sets the count back to 0 and reports
        // "clear".
        controls.centerHint!!.performClick()
        assertEquals(0, controls.leftPanel!!.getCount())
        assertEquals(listOf("shutter", "clear"), clicks)
    }

    @Test
    fun floatingShutterKeepsItsDraggedPlaceInANewView() {
        val floating = show(BarcodeCountView(activity, engine).apply { shouldShowFloatingShutterButton = true })
            .controls.floatingButton!!
        assertEquals(View.VISIBLE, floating.visibility)
        val start = Point(floating.x, floating.y)
        val time = SystemClock.uptimeMillis()
        // The finger goes down at (200, 300), moves to (100, 250) and is lifted there, because the
        // y offset is half of the x offset. The button should therefore move by (-100, -50).
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -100f, MotionEvent.ACTION_UP to -100f)) {
            floating.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 200f + dx, 300f + dx / 2, 0))
        }
        assertEquals(Point(start.x - 100, start.y - 50), Point(floating.x, floating.y))
        // A drag does not count as a shutter press, so no callback is recorded.
        assertEquals(emptyList<String>(), clicks)

        // A second view built on the same activity opens with the button at the dragged place, not
        // at its start.
        val again = show(BarcodeCountView(activity, engine).apply { shouldShowFloatingShutterButton = true })
            .controls.floatingButton!!
        assertEquals(Point(start.x - 100, start.y - 50), Point(again.x, again.y))
    }

    @Test
    fun progressShutterShowsFoundOverMaxInListMode() {
        // Of the three listed codes only "111" appears in the frame, so progress reads "1 / 3".
        // "999" is not listed but is still counted on the list button, which shows 2.
        val view = show().apply { captureList = setOf("111", "222", "333") }
        engine.processFrame(listOf(tracked(1, "111", 0f), tracked(2, "999", 60f)))
        view.controls.mainButton!!.performClick()

        val progress = view.find<ProgressCountView>().single()
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(listOf("1 / 3"), texts(progress))
        assertEquals(2, view.controls.leftPanel!!.getCount())
    }

    @Test
    fun trackedBarcodeGetsAnIndicatorAtItsPlaceThatFollowsItsStatus() {
        val view = show().apply { captureList = setOf("111") }
        val taps = mutableListOf<ScanStatus>()
        view.barcodeTapListener = { _, scanStatus, _ -> taps += scanStatus }
        // Barcode 1 spans 100 to 140 px across and 100 to 140 px down. A 40 px indicator centred
        // on it also starts at (100, 100).
        engine.processFrame(listOf(tracked(1, "111", 100f), tracked(2, "999", 200f)))
        val (found, other) = view.find<DualLayerOverlayView>()
        // 40 dp indicators (density 1) centred on the 40 px barcodes.
        assertEquals(Point(100f, 100f), Point(found.x, found.y))
        assertEquals(Point(200f, 100f), Point(other.x, other.y))
        assertEquals(R.drawable.ic_barcode_unscanned, icon(found))

        // After the scan, the listed barcode shows the scanned icon and the unlisted one shows the
        // not-in-list icon.
        engine.scan()
        assertEquals(R.drawable.ic_barcode_scanned, icon(found))
        assertEquals(R.drawable.ic_barcode_not_in_list, icon(other))
        // The tap on the indicator's first child passes the barcode's current status, SCANNED, to
        // the tap listener.
        found.getChildAt(0).performClick()
        assertEquals(listOf(ScanStatus.SCANNED), taps)

        // A frame without barcode 2 removes its indicator. The indicator of barcode 1 is kept as
        // the same view object, because View equality is identity.
        engine.processFrame(listOf(tracked(1, "111", 100f)))
        assertEquals(listOf(found), view.find<DualLayerOverlayView>())
    }

    @Test
    fun statusModeDimsThePreviewAndShowsEachBarcodesStatus() {
        // The status provider returns EXPIRED for every barcode.
        val view = show().apply { statusProvider = { BarcodeCountStatus.EXPIRED } }
        engine.processFrame(listOf(tracked(1, "111", 100f)))
        // Turning the toggle on dims the preview and shows the status overlay fully opaque with
        // the expired icon.
        view.controls.toggleView!!.performClick()
        assertEquals(View.VISIBLE, view.find<DimmingView>().single().visibility)
        val status = view.find<StatusOverlay>().single()
        assertEquals(1f, status.alpha)
        assertEquals(R.drawable.ic_status_expired, shadowOf(status.drawable).createdFromResId)

        // Turning it off removes the dimming view from layout with GONE and makes the overlay
        // fully transparent.
        view.controls.toggleView!!.performClick()
        assertEquals(View.GONE, view.find<DimmingView>().single().visibility)
        assertEquals(0f, view.find<StatusOverlay>().single().alpha)
        assertEquals(listOf("toggle true", "toggle false"), clicks)
    }
}
