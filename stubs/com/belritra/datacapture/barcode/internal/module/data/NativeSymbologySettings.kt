// Stand-in for the native engine's per-symbology settings (JNI): the values the decoder reads.
package com.belritra.datacapture.barcode.internal.module.data

import com.belritra.datacapture.barcode.data.Checksum
import com.belritra.datacapture.barcode.data.Symbology
import java.util.EnumSet

class NativeSymbologySettings(val symbology: Symbology) {
    var enabled = false
    var colorInvertedEnabled = false
    var activeSymbolCounts: Set<Short> = emptySet()
    var checksums: EnumSet<Checksum> = EnumSet.noneOf(Checksum::class.java)
    val enabledExtensions = HashSet<String>()
}
