// Stand-in for the native SparkScan engine (JNI). It decodes no image: a test or example hands it
// the barcodes "recognised" in a frame through processFrame(), as the engine does after decoding a
// camera frame. It applies what the engine applies before reporting them (enabled state, enabled
// symbologies, target mode, filtered-out barcodes, duplicate filter) and calls its listeners. The
// device's success beep, error sound and vibration are stood in for by counters.
package com.belritra.datacapture.barcode.spark.internal.module.capture;

import android.os.SystemClock;

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode;
import com.belritra.datacapture.core.data.FrameData;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeSparkScan implements NativeDataCaptureMode {
    private final NativeSparkScanSettings settings;
    private final NativeSparkScanSession session = new NativeSparkScanSession();
    private final CopyOnWriteArrayList<NativeSparkScanListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<NativeBarcode, Long> lastReported = new HashMap<>();
    private List<NativeBarcode> filteredOut = new ArrayList<>();
    private boolean enabled;
    private boolean targetMode;
    private boolean soundEnabled = true;
    private boolean vibrationEnabled = true;
    private boolean feedbackReleased;
    private int beeps;
    private int errorSounds;
    private int vibrations;

    public NativeSparkScan(NativeSparkScanSettings settings) {
        this.settings = settings;
    }

    public NativeDataCaptureMode asDataCaptureMode() {
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** In target mode only the barcode under the aimer, the first of a frame, is reported. */
    public void setTargetMode(boolean targetMode) {
        this.targetMode = targetMode;
    }

    public void setFilteredOutBarcodes(ArrayList<NativeBarcode> barcodes) {
        filteredOut = barcodes;
    }

    public NativeSparkScanSession getSession() {
        return session;
    }

    public void addListener(NativeSparkScanListener listener) {
        if (listeners.addIfAbsent(listener)) listener.onObservationStarted(this);
    }

    public void removeListener(NativeSparkScanListener listener) {
        if (listeners.remove(listener)) listener.onObservationStopped(this);
    }

    /** What the engine does with the barcodes it decoded in frame frameSeqId. */
    public void processFrame(long frameSeqId, List<NativeBarcode> barcodes, FrameData data) {
        if (!enabled) return;
        long now = SystemClock.uptimeMillis();
        long filter = settings.getCodeDuplicateFilterMillis();
        ArrayList<NativeBarcode> found = new ArrayList<>();
        for (NativeBarcode barcode : barcodes) {
            if (!settings.getSymbologySettings(barcode.getSymbology()).getEnabled()) continue;
            if (filteredOut.contains(barcode)) continue;
            Long last = lastReported.get(barcode);
            // A negative filter reports a code once only; a positive one once per that many ms.
            if (last != null && filter != 0 && (filter < 0 || now - last < filter)) continue;
            lastReported.put(barcode, now);
            found.add(barcode);
            if (targetMode) break;
        }
        session.startFrame(frameSeqId, found);
        for (NativeSparkScanListener listener : listeners) {
            if (!found.isEmpty()) listener.onScan(this, session, data);
            listener.onSessionUpdated(this, session, data);
        }
    }

    public void setFeedback(boolean sound, boolean vibration) {
        soundEnabled = sound;
        vibrationEnabled = vibration;
        feedbackReleased = false;
    }

    public void emitFeedback(boolean error) {
        if (feedbackReleased) return;
        if (soundEnabled && error) errorSounds++;
        else if (soundEnabled) beeps++;
        if (vibrationEnabled) vibrations++;
    }

    public void releaseFeedback() {
        feedbackReleased = true;
    }

    public int getBeeps() {
        return beeps;
    }

    public int getErrorSounds() {
        return errorSounds;
    }

    public int getVibrations() {
        return vibrations;
    }
}
