package com.belritra.datacapture.barcode.spark.ui

/** The side of the screen the scan button and its handle sit on. */
enum class SparkScanViewHandMode {
    LEFT,
    RIGHT,
}
