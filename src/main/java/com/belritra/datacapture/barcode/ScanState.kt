package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningMode

/** The states of the SparkScan view controller. */
internal sealed class ScanState {
    object Idle : ScanState()
    object Paused : ScanState()
    object Stopped : ScanState()
    object Disabled : ScanState()
    object Error : ScanState()

    /** The states in which the button shows as active. */
    sealed class Active : ScanState()

    /**
     * Scanning is an Active state and carries the mode it scans in.
     */
    data class Scanning(val mode: SparkScanScanningMode) : Active()
}
