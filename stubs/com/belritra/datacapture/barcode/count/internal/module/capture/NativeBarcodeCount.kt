// Stand-in for the native BarcodeCount mode (JNI and camera): the real engine decodes and tracks
// barcodes in camera frames. Here the feeder (a test or the example) hands in each frame's tracked
// barcodes, and a scan counts the barcodes in view, as the engine does when the shutter is tapped.
package com.belritra.datacapture.barcode.count.internal.module.capture

import com.belritra.datacapture.barcode.internal.module.data.NativeTrackedBarcode
import java.util.concurrent.CopyOnWriteArrayList

class NativeBarcodeCount {
    fun interface Listener {
        fun onSessionUpdated(session: NativeBarcodeCountSession)
    }

    val session = NativeBarcodeCountSession()
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** One processed frame: the barcodes tracked in it replace those of the previous frame. */
    fun processFrame(trackedBarcodes: Collection<NativeTrackedBarcode>) {
        session.onFrame(trackedBarcodes)
        notifyListeners()
    }

    /** The scanning phase: every barcode tracked in the last frame is counted. */
    fun scan() {
        session.countTracked()
        notifyListeners()
    }

    fun reset() {
        session.reset()
        notifyListeners()
    }

    private fun notifyListeners() = listeners.forEach { it.onSessionUpdated(session) }
}
