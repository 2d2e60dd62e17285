package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

/** Where a barcode stands against the capture list; NOT_USING_LIST when there is none. */
enum class ListStatus { FOUND, NOT_FOUND, NOT_USING_LIST }
