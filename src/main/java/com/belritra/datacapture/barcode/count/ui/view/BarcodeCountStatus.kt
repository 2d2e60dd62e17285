package com.belritra.datacapture.barcode.count.ui.view

/** Status an app gives a counted item; each has its own icon on the barcode's front layer. */
enum class BarcodeCountStatus { NONE, NOT_AVAILABLE, EXPIRED, FRAGILE, QUALITY_CHECK, LOW_STOCK, WRONG }
