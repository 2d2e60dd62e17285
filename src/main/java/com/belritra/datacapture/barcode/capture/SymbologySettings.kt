/*
 * A thin wrapper over the engine's settings object for one symbology: each getter reads from it
 * and each setter writes to it, and no state is kept here. Checksum sets are copied both ways,
 * symbol counts are copied on the way in, and extensions are edited in place in the engine's own
 * set.
 */
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Checksum
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.data.NativeSymbologySettings
import java.util.EnumSet

/** The decoder settings of one symbology; changes go straight to the engine's settings. */
class SymbologySettings internal constructor(private val impl: NativeSymbologySettings) {
    val symbology: Symbology
        get() = impl.symbology

    fun isEnabled(): Boolean = impl.enabled

    fun setEnabled(enabled: Boolean) {
        impl.enabled = enabled
    }

    fun isColorInvertedEnabled(): Boolean = impl.colorInvertedEnabled

    fun setColorInvertedEnabled(enabled: Boolean) {
        impl.colorInvertedEnabled = enabled
    }

    fun getActiveSymbolCounts(): Set<Short> = impl.activeSymbolCounts

    fun setActiveSymbolCounts(counts: Set<Short>) {
        impl.activeSymbolCounts = counts.toSet()
    }

    fun getChecksums(): EnumSet<Checksum> = EnumSet.copyOf(impl.checksums)

    fun setChecksums(checksums: EnumSet<Checksum>) {
        impl.checksums = EnumSet.copyOf(checksums)
    }

    fun isExtensionEnabled(extension: String): Boolean = extension in impl.enabledExtensions

    fun setExtensionEnabled(extension: String, enabled: Boolean) {
        // Adding an extension that is already enabled, or removing one that never was, leaves the
        // set unchanged.
        if (enabled) impl.enabledExtensions.add(extension) else impl.enabledExtensions.remove(extension)
    }
}
