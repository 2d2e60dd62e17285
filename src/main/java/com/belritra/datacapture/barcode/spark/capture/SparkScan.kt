/*
 * Bridges the native capture engine to app listeners. Engine callbacks reach a private native
 * listener, which wraps each native session in a new SparkScanSession and passes it to an adapter.
 * The adapter sends the event to every registered SparkScanListener, with this SparkScan as the
 * source. The native listener stays attached to the engine only while at least one app listener is
 * registered. The underscore methods drive scanning from outside: they switch between default and
 * target mode, turn scanning off, and start or lift a manual filter built from the barcodes of the
 * latest scan.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.SparkScanFilterHandlerImpl
import com.belritra.datacapture.barcode.SparkScanListenerAdapter
import com.belritra.datacapture.barcode.SparkScanNativeWrapper
import com.belritra.datacapture.barcode.SparkScanSessionWrapper2
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanInternal
import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanSessionInternal
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelection
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScan
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanListener
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSession
import com.belritra.datacapture.core.data.FrameData
import java.util.concurrent.CopyOnWriteArrayList

/** The SparkScan capture mode: the engine recognises barcodes and this reports them to its listeners. */
class SparkScan @JvmOverloads constructor(settings: SparkScanSettings = SparkScanSettings()) : SparkScanInternal {
    /**
     * Every engine call in this class goes through this wrapper, built once from the native form
     * of the settings.
     */
    private val native = SparkScanNativeWrapper(NativeSparkScan(settings.wrapper.getNativeSettings()))
    private val filterHandler = SparkScanFilterHandlerImpl(this, BarcodeSelection())
    /**
     * Copy-on-write, so a listener that adds or removes listeners while being notified leaves the
     * forEach in progress undisturbed, because forEach walks a snapshot.
     */
    private val listeners = CopyOnWriteArrayList<SparkScanListener>()
    /**
     * Barcodes newly recognized in the latest scan callback; empty until the first scan.
     */
    private var lastScannedBarcodes: List<Barcode> = emptyList()

    private val adapter = object : SparkScanListenerAdapter {
        override fun onObservationStarted(sparkScan: SparkScanInternal) {
            listeners.forEach { it.onObservationStarted(this@SparkScan) }
        }

        override fun onBarcodeScanned(sparkScan: SparkScanInternal, session: SparkScanSessionInternal, data: FrameData) {
            // Stored before listeners are told, so a listener that starts the manual filter inside
            // its callback filters this scan's barcodes.
            lastScannedBarcodes = session.newlyRecognizedBarcodes()
            // The cast holds because the native listener below passes a SparkScanSession in both
            // session callbacks.
            listeners.forEach { it.onBarcodeScanned(this@SparkScan, session as SparkScanSession, data) }
        }

        override fun onSessionUpdated(sparkScan: SparkScanInternal, session: SparkScanSessionInternal, data: FrameData) {
            listeners.forEach { it.onSessionUpdated(this@SparkScan, session as SparkScanSession, data) }
        }

        override fun onObservationStopped(sparkScan: SparkScanInternal) {
            listeners.forEach { it.onObservationStopped(this@SparkScan) }
        }
    }

    private val nativeListener = object : NativeSparkScanListener {
        override fun onObservationStarted(mode: NativeSparkScan) = adapter.onObservationStarted(this@SparkScan)

        // Each callback wraps the native session anew, so listeners get a fresh session object
        // every time.
        override fun onScan(mode: NativeSparkScan, session: NativeSparkScanSession, data: FrameData) =
            adapter.onBarcodeScanned(this@SparkScan, SparkScanSession(SparkScanSessionWrapper2(session)), data)

        override fun onSessionUpdated(mode: NativeSparkScan, session: NativeSparkScanSession, data: FrameData) =
            adapter.onSessionUpdated(this@SparkScan, SparkScanSession(SparkScanSessionWrapper2(session)), data)

        override fun onObservationStopped(mode: NativeSparkScan) = adapter.onObservationStopped(this@SparkScan)
    }

    override fun nativeSparkScan(): NativeSparkScan = native.nativeSparkScan

    fun addListener(listener: SparkScanListener) {
        // addIfAbsent ignores a listener already present, and the engine listener is attached only
        // when the first app listener arrives, so repeated adds do not attach it again.
        if (listeners.addIfAbsent(listener) && listeners.size == 1) nativeSparkScan().addListener(nativeListener)
    }

    fun removeListener(listener: SparkScanListener) {
        // Detaches from the engine only when the last app listener leaves; removing a listener
        // that is not registered changes nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) nativeSparkScan().removeListener(nativeListener)
    }

    fun updateFeedbackSoundAndHaptic(soundEnabled: Boolean, hapticEnabled: Boolean) {
        nativeSparkScan().setFeedback(soundEnabled, hapticEnabled)
    }

    /**
     * Success and error feedback share one engine call, told apart by the flag: false here, true
     * in emitError.
     */
    fun emitSuccess() = nativeSparkScan().emitFeedback(false)

    fun emitError() = nativeSparkScan().emitFeedback(true)

    fun releaseFeedback() = nativeSparkScan().releaseFeedback()

    fun _disable() = native.setScanEnabled(false)

    fun _switchToDefaultMode() = switchMode(target = false)

    fun _switchToTargetMode() = switchMode(target = true)

    /**
     * Sets the mode before enabling scanning, so scanning resumes in the chosen mode. Both public
     * switches therefore also turn scanning back on after _disable.
     */
    private fun switchMode(target: Boolean) {
        nativeSparkScan().setTargetMode(target)
        native.setScanEnabled(true)
    }

    /** Leaves out the barcodes of the last scan while hold-to-scan is pressed. */
    fun _startManualFilterForLastScannedBarcodes() {
        // Before any scan this list is empty, so nothing is filtered out.
        filterHandler.setSparkScanFilteredOutBarcodes(lastScannedBarcodes)
        filterHandler.applyFilteredOutBarcodes()
    }

    /** Ends a scanning phase: its session is collected and the manual filter lifted. */
    fun _triggerScanEventsCollection() {
        // The session is cleared before the filter is emptied, applied and the handler cleared, so
        // the next phase starts with neither recognized nor filtered barcodes left over.
        nativeSparkScan().session.clear()
        filterHandler.setSparkScanFilteredOutBarcodes(emptyList())
        filterHandler.applyFilteredOutBarcodes()
        filterHandler.clear()
    }
}
