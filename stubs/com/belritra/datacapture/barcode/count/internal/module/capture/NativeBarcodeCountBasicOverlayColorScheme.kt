// Stand-in for the native engine's overlay colour-scheme enum (JNI): the two schemes the views draw.
package com.belritra.datacapture.barcode.count.internal.module.capture

enum class NativeBarcodeCountBasicOverlayColorScheme { DEFAULT, ACCESSIBLE }
