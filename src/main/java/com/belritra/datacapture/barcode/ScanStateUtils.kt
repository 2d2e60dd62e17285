package com.belritra.datacapture.barcode

/**
 * Idle, Stopped, Disabled and Error all count as not capturing.
 */
internal object ScanStateUtils {
    /** Scanning and Paused keep the engine on (Paused switches it to the default mode), so the camera runs. */
    fun isCapturing(state: ScanState): Boolean = state is ScanState.Scanning || state is ScanState.Paused
}
