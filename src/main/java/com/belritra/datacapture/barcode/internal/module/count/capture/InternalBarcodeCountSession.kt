package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.BarcodeCountSessionWrapper
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.ScanStatus
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode

/**
 * The count session as the count view reads it: the engine's counted barcodes sorted against the
 * capture list (null when no list is used).
 */
class InternalBarcodeCountSession internal constructor(
    private val session: BarcodeCountSessionWrapper,
    private val captureList: Set<String>?
) {
    /**
     * Keyed by tracking identifier. Built once here, so this session keeps the engine's state as
     * it was at construction.
     */
    private val counted: Map<Int, Barcode> = session.session.recognizedBarcodes.mapValues { Barcode(it.value) }

    val trackedBarcodes: Collection<TrackedBarcode> = session.trackedBarcodes.values

    /** Counted barcodes in the list, or all readable ones when no list is used. */
    fun e(): List<Barcode> = counted.values.filter { it.data != null && listStatusOf(it) != ListStatus.NOT_FOUND }

    /** Counted barcodes that are not in the list. */
    fun g(): List<Barcode> = counted.values.filter { it.data != null && listStatusOf(it) == ListStatus.NOT_FOUND }

    /** Counted barcodes whose data could not be read. */
    fun h(): List<Barcode> = counted.values.filter { it.data == null }

    /** How many of the list's entries have been counted. */
    fun foundInList(): Int = e().mapNotNull { it.data }.toSet().size

    /**
     * A tracked barcode counts as scanned when its identifier is among the counted barcodes.
     */
    fun scanStatusOf(barcode: TrackedBarcode): ScanStatus =
        if (barcode.identifier in counted) ScanStatus.SCANNED else ScanStatus.UNSCANNED

    fun listStatusOf(barcode: Barcode): ListStatus = when {
        captureList == null -> ListStatus.NOT_USING_LIST
        // Data that is null is never in the list, so an unreadable barcode reads NOT_FOUND. This
        // is why e and g drop those barcodes first.
        barcode.data in captureList -> ListStatus.FOUND
        else -> ListStatus.NOT_FOUND
    }
}
