package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

/** Whether a tracked barcode has been counted: UNKNOWN until the session says. */
enum class ScanStatus { UNKNOWN, UNSCANNED, SCANNED }
