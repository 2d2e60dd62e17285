/*
 * Runs as a test but asserts nothing. It shows each scanning view in a Robolectric activity,
 * prints what the app's listeners receive, and saves a PNG of the view. Barcodes, the optional
 * capture list and the output folder come from system properties. Native graphics mode makes
 * `draw` produce real pixels for the screenshots. `sparkScan` switches to continuous mode, presses
 * the scan button and then feeds one frame per barcode. `barcodeCount` feeds a single frame of
 * barcodes laid out in a grid, then presses the shutter and the list button.
 */
package com.belritra.datacapture.barcode.count

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.ScannerView
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCount
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountView
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode
import com.belritra.datacapture.barcode.internal.module.data.NativeTrackedBarcode
import com.belritra.datacapture.barcode.spark.capture.SparkScan
import com.belritra.datacapture.barcode.spark.capture.SparkScanListener
import com.belritra.datacapture.barcode.spark.capture.SparkScanSession
import com.belritra.datacapture.barcode.spark.capture.SparkScanSettings
import com.belritra.datacapture.barcode.spark.ui.SparkScanView
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.data.FrameData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Example: the scan view and the count view in an activity, fed through the engine stand-ins with
 * the barcodes given as -Dbarcodes=a,b,c (and an optional capture list -Dlist=a,x). It prints what
 * the app's listeners get and saves a screenshot of each view in -Dout (default target/example).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ScanExample {
    /**
     * Split on commas with no trimming, so a space in the property stays part of the barcode data.
     */
    private val barcodes = System.getProperty("barcodes", "4006381333931,9780201379624,5901234123457").split(",")
    /**
     * Stays null when -Dlist is absent, and the count view then gets a null capture list.
     */
    private val captureList = System.getProperty("list")?.split(",")?.toSet()
    /**
     * The result of `mkdirs` is not checked, and an existing folder is used as it is.
     */
    private val out = File(System.getProperty("out", "target/example")).apply { mkdirs() }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Advances the looper clock by `ms` and runs the tasks that have become due. With 0 it runs
     * only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun screenshot(view: View, name: String) {
        // The view must already be laid out: `createBitmap` rejects a width or height of 0, which
        // is why each test idles first.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.DKGRAY) // where the camera preview would be
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect. `use` closes the file
        // stream even if `compress` throws.
        File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${File(out, name)}")
    }

    @Test
    fun sparkScan() {
        val sparkScan = SparkScan(SparkScanSettings().apply { enableSymbology(Symbology.EAN13_UPCA, true) })
        sparkScan.addListener(object : SparkScanListener {
            override fun onBarcodeScanned(sparkScan: SparkScan, session: SparkScanSession, data: FrameData?) {
                println("SparkScan onBarcodeScanned: ${session.newlyRecognizedBarcodes().map { it.data }}")
            }
        })
        val view = SparkScanView(activity, sparkScan)
        activity.setContentView(view)
        idle()
        // Continuous mode is chosen before the scan button is pressed.
        view.requireViewById<View>(R.id.spark_capture_trigger_continuous_mode_button).performClick()
        // The touch goes to the parent of the button's text view.
        val button = view.requireViewById<View>(R.id.spark_capture_scan_button_text).parent as View
        val now = SystemClock.uptimeMillis()
        // A press and a release at the same instant and at the same point.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        }
        idle()
        // Frame numbers start at 1. The 100 ms idle after each frame lets the work posted for that
        // frame run before the next frame arrives.
        barcodes.forEachIndexed { frame, data ->
            sparkScan.nativeSparkScan().processFrame(frame + 1L, listOf(NativeBarcode(Symbology.EAN13_UPCA, data)), object : FrameData {})
            idle(100)
        }
        screenshot(view, "spark-scan-view.png")
    }

    @Test
    fun barcodeCount() {
        val engine = NativeBarcodeCount()
        val view = BarcodeCountView(activity, engine)
        view.captureList = captureList
        view.listener = object : ScannerView.BarcodeCountUiListener {
            override fun onListButtonClicked() = println("BarcodeCount onListButtonClicked: ${view.controls.leftPanel?.getCount()} counted")
            override fun onToggleChanged(visible: Boolean) = println("BarcodeCount onToggleChanged: $visible")
            override fun onShutterClicked() = println("BarcodeCount onShutterClicked")
            override fun onRightPanelClicked() = println("BarcodeCount onRightPanelClicked")
            override fun onSingleScanClicked() = println("BarcodeCount onSingleScanClicked")
            override fun onClearClicked() = println("BarcodeCount onClearClicked")
        }
        view.barcodeTapListener = { barcode, scan, list -> println("BarcodeCount tap: ${barcode.barcode.data} $scan $list") }
        activity.setContentView(view)
        idle()
        // Three barcodes a row, each 120 x 60 px.
        engine.processFrame(barcodes.mapIndexed { i, data ->
            val left = 40f + i % 3 * 120
            // The column is i % 3 and the row is i / 3. For example, i = 4 gives left 40 + 120 =
            // 160 and top 150 + 100 = 250.
            val top = 150f + i / 3 * 100
            NativeTrackedBarcode(i + 1, NativeBarcode(Symbology.EAN13_UPCA, data),
                Quadrilateral(Point(left, top), Point(left + 100, top), Point(left + 100, top + 60), Point(left, top + 60)))
        })
        // The shutter is pressed first, so the list-button callback prints the count after these
        // barcodes have been counted.
        view.controls.mainButton!!.performClick()
        view.controls.leftPanel!!.performClick()
        idle()
        screenshot(view, "barcode-count-view.png")
    }
}
