// Stand-in for the native engine's overlay style enum (JNI): an icon or a dot per barcode.
package com.belritra.datacapture.barcode.count.internal.module.capture

enum class NativeBarcodeCountBasicOverlayStyle { ICON, DOT }
