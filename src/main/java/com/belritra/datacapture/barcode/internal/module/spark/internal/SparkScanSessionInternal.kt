/*
 * Reads a session's frame sequence id, its newly recognised barcodes and its JSON form;
 * SparkScanSession implements it.
 */
package com.belritra.datacapture.barcode.internal.module.spark.internal

import com.belritra.datacapture.barcode.data.Barcode

interface SparkScanSessionInternal {
    fun frameSequenceId(): Long

    fun newlyRecognizedBarcodes(): List<Barcode>

    fun jsonString(): String
}
