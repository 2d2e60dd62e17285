/*
 * Drives a real SparkScanView inside a Robolectric activity, feeding barcodes straight into the
 * capture engine and advancing the main looper clock to reach timers. The tests check what a user
 * sees or gets: the scan button label, the mini preview, scans collected by a listener, the
 * engine's feedback counters and the toggle buttons. Touches go to the scan button's container and
 * clicks to buttons by id. An idle call follows each step, so posted UI work and due timers run
 * before the assertions.
 */
package com.belritra.datacapture.barcode.spark

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.SparkScanHandleLayout
import com.belritra.datacapture.barcode.WrappedSparkScanSession
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreview
import com.belritra.datacapture.barcode.spark.capture.SparkScan
import com.belritra.datacapture.barcode.spark.capture.SparkScanListener
import com.belritra.datacapture.barcode.spark.capture.SparkScanSession
import com.belritra.datacapture.barcode.spark.capture.SparkScanSettings
import com.belritra.datacapture.barcode.spark.capture.SparkScanViewUiListener
import com.belritra.datacapture.barcode.spark.feedback.SparkScanViewFeedback
import com.belritra.datacapture.barcode.spark.ui.SparkScanView
import com.belritra.datacapture.core.RotationSource
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.time.TimeInterval
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SparkScanViewTest {
    /**
     * QR is enabled because every barcode fed in is QR. JUnit builds a new test instance per test,
     * so each test gets its own SparkScan and its counters.
     */
    private val sparkScan = SparkScan(SparkScanSettings().apply { enableSymbology(Symbology.QR, true) })
    private lateinit var view: SparkScanView
    private val scanned = mutableListOf<String?>()
    private var lastSession: SparkScanSession? = null
    /**
     * An empty frame, only passed through to the listener.
     */
    private val frame = object : FrameData {}

    @Before
    fun setUp() {
        // setup takes the activity to resumed, so the view is attached to a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = SparkScanView(activity, sparkScan)
        activity.setContentView(view)
        sparkScan.addListener(object : SparkScanListener {
            override fun onBarcodeScanned(sparkScan: SparkScan, session: SparkScanSession, data: FrameData?) {
                // Records only the barcodes new in each scan; a scan that reaches no listener
                // leaves the list unchanged.
                scanned += session.newlyRecognizedBarcodes().map { it.data }
                lastSession = session
            }
        })
        // Runs work the view posted while attaching.
        idle()
    }

    /**
     * Advances the main looper clock by ms and runs everything due in that time, so delays and
     * timeouts fire without real waiting.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun text() = view.requireViewById<TextView>(R.id.spark_capture_scan_button_text).text.toString()

    private fun string(id: Int) = view.context.getString(id)

    /**
     * Pre-order walk over the whole tree, root first.
     */
    private fun descendants(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /**
     * single fails unless exactly one mini preview exists.
     */
    private fun miniPreview() = descendants(view).filterIsInstance<SparkScanViewMiniPreview>().single()

    private fun touch(action: Int) {
        // The event goes to the text view's parent, the button container.
        val button = view.requireViewById<View>(R.id.spark_capture_scan_button_text).parent as View
        val now = SystemClock.uptimeMillis()
        // Down and up are separate calls with the same time stamp; how long the looper is idled
        // between them decides between a tap and a hold.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    private fun tap() {
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        idle()
    }

    private fun click(id: Int) {
        view.requireViewById<View>(id).performClick()
        idle()
    }

    private fun isSelected(id: Int) = view.requireViewById<View>(id).isSelected

    private fun feed(data: String, frameId: Long = 1L) {
        // Hands the engine one QR barcode as if it had been found in the given frame.
        sparkScan.nativeSparkScan().processFrame(frameId, listOf(NativeBarcode(Symbology.QR, data)), frame)
        idle()
    }

    @Test
    fun tapStartsScanningAndAScanGivesFeedbackThenStopsInSingleBehaviour() {
        assertEquals(string(R.string.spark_scan_start_scanning_hold), text())
        // Not scanning yet, so a barcode before the first tap reaches no listener.
        feed("before")
        assertTrue(scanned.isEmpty())

        tap()
        assertEquals(string(R.string.spark_scan_scanning), text())
        assertEquals(View.VISIBLE, miniPreview().visibility)

        // A frame id above Int's maximum of 2_147_483_647 checks that the session keeps it as a
        // long in its JSON.
        feed("A", frameId = 5_000_000_000L)
        assertEquals(listOf<String?>("A"), scanned)
        // One success beep for the one scan.
        assertEquals(1, sparkScan.nativeSparkScan().beeps)
        // The mini preview shows a ColorDrawable foreground after the scan.
        assertTrue(miniPreview().foreground is ColorDrawable)
        assertEquals(5_000_000_000L, JSONObject(WrappedSparkScanSession(lastSession!!).toJson()).getLong("frameSequenceId"))

        // Single behaviour: capture is off at once and the view is stopped after the defer delay.
        feed("B")
        assertEquals(listOf<String?>("A"), scanned)
        // The label returns within 1_000 ms while the preview stays visible; the preview hides
        // between 1_000 and 1_500 ms.
        idle(1_000)
        assertEquals(string(R.string.spark_scan_start_scanning_hold), text())
        assertEquals(View.VISIBLE, miniPreview().visibility)
        idle(500)
        assertEquals(View.INVISIBLE, miniPreview().visibility)
    }

    @Test
    fun timersPauseScanningAndErrorFeedbackResumesIt() {
        tap()
        // After 5_000 ms with no scan the button offers to resume.
        idle(5_000)
        assertEquals(string(R.string.spark_scan_resume_scanning), text())
        tap()
        assertEquals(string(R.string.spark_scan_start_scanning_hold), text())

        // Hold to scan: scanning while pressed, capture off on release and stopped after the defer delay.
        touch(MotionEvent.ACTION_DOWN)
        // Still pressed after 1_000 ms, the button shows scanning.
        idle(1_000)
        assertEquals(string(R.string.spark_scan_scanning), text())
        touch(MotionEvent.ACTION_UP)
        idle(1_000)
        // Capture is already off after release, so this barcode is dropped.
        feed("released")
        assertTrue(scanned.isEmpty())
        assertEquals(string(R.string.spark_scan_start_scanning_hold), text())

        tap()
        // Error feedback that pauses scanning for 2_000 ms.
        view.emitFeedback(SparkScanViewFeedback.Error("Wrong code", TimeInterval.millis(2_000)))
        idle()
        val message = view.requireViewById<TextView>(R.id.spark_capture_error_feedback_message)
        assertEquals("Wrong code", message.text.toString())
        // The error plays one error sound and no success beep.
        assertEquals(listOf(0, 1), listOf(sparkScan.nativeSparkScan().beeps, sparkScan.nativeSparkScan().errorSounds))
        assertEquals(View.VISIBLE, (message.parent as View).visibility)
        // The flash button's container is gone while the error message shows.
        assertEquals(View.GONE, (view.requireViewById<View>(R.id.spark_capture_trigger_flash_button).parent as View).visibility)
        feed("ignored")
        // Scans are ignored while the error shows.
        assertTrue(scanned.isEmpty())
        // Once the 2_000 ms pass, the view is scanning again and the message is hidden.
        idle(2_000)
        assertEquals(string(R.string.spark_scan_scanning), text())
        assertNotEquals(View.VISIBLE, (message.parent as View).visibility)
        feed("C")
        assertEquals(listOf<String?>("C"), scanned)
    }

    @Test
    fun togglesChangeStateAndViews() {
        click(R.id.spark_capture_trigger_flash_button)
        assertTrue(isSelected(R.id.spark_capture_trigger_flash_button))
        click(R.id.spark_scan_target_mode_button)
        assertTrue(isSelected(R.id.spark_scan_target_mode_button))
        click(R.id.spark_capture_trigger_hand_mode_button)
        val handle = descendants(view).filterIsInstance<SparkScanHandleLayout>().single()
        // getRule returns 0 for an unset rule, so a non-zero value means the handle sits against
        // the left edge.
        assertNotEquals(0, (handle.layoutParams as RelativeLayout.LayoutParams).getRule(RelativeLayout.ALIGN_PARENT_LEFT))

        // Continuous behaviour is kept in the scanning mode: scanning goes on after a scan.
        click(R.id.spark_capture_trigger_continuous_mode_button)
        assertTrue(isSelected(R.id.spark_capture_trigger_continuous_mode_button))
        tap()
        // In continuous behaviour both scans arrive, and the label stays on scanning.
        feed("A")
        feed("B")
        assertEquals(listOf<String?>("A", "B"), scanned)
        assertEquals(string(R.string.spark_scan_scanning), text())
        // Target mode, chosen before the switch to continuous, is still selected.
        assertTrue(isSelected(R.id.spark_scan_target_mode_button))
    }

    @Test
    fun aViewTakenOutOfItsWindowAndPutBackStillScans() {
        var fastFindTaps = 0
        view.setListener(object : SparkScanViewUiListener {
            override fun onFastFindButtonTap(view: SparkScanView) {
                fastFindTaps++
            }
        })
        val parent = view.parent as ViewGroup
        // Removing and re-adding the view detaches it from its window and attaches it again.
        parent.removeView(view)
        parent.addView(view)
        idle()

        tap()
        feed("R-1")
        assertEquals(listOf<String?>("R-1"), scanned)
        // The UI listener set before the view was detached still receives the tap.
        click(R.id.spark_scan_fast_find_button)
        assertEquals(1, fastFindTaps)
    }

    @Test
    fun theCoreFollowsTheDisplayRotationOnceAViewIsCreated() {
        // Created after setUp has built a view; the same source then reports the default display's
        // new rotation as soon as it changes.
        val rotation = RotationSource.RotationSourceFactory.create()
        assertEquals(Surface.ROTATION_0, rotation.rotation)
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90)
        assertEquals(Surface.ROTATION_90, rotation.rotation)
    }
}
