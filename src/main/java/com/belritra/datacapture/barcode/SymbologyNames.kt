/*
 * Maps JSON identifier strings to Symbology values, filled once in the object's init block.
 * Several identifiers alias one symbology, such as upca, ean13 and ean13Upca, or itf, ITF and
 * interleavedTwoOfFive. Lookups are exact and case-sensitive, which is why both itf spellings are
 * registered. fromName returns null for anything unregistered.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.data.Symbology

internal object SymbologyNames {

    private val symbologyByName = linkedMapOf<String, Symbology>()

    const val VERSION = 0

    fun fromName(identifier: String): Symbology? = symbologyByName[identifier]

    /**
     * Reverse map, declared before the init block so it exists when register runs. For aliases the
     * last registered name wins, so EAN13_UPCA maps to ean13 and INTERLEAVED_TWO_OF_FIVE maps to
     * ITF.
     */
    private val namesBySymbology = linkedMapOf<Symbology, String>()

    init {
        register("ean13Upca", Symbology.EAN13_UPCA)
        register("upca", Symbology.EAN13_UPCA) // Also treat UPC-A as EAN-13
        register("ean13", Symbology.EAN13_UPCA) // Also treat EAN-13 as EAN-13/UPC-A
        register("ean8", Symbology.EAN8)
        register("upce", Symbology.UPCE)
        register("code11", Symbology.CODE11)
        register("code25", Symbology.CODE25)
        register("code39", Symbology.CODE39)
        register("code93", Symbology.CODE93)
        register("code128", Symbology.CODE128)
        register("interleavedTwoOfFive", Symbology.INTERLEAVED_TWO_OF_FIVE)
        register("itf", Symbology.INTERLEAVED_TWO_OF_FIVE)
        register("ITF", Symbology.INTERLEAVED_TWO_OF_FIVE)
        register("qr", Symbology.QR)
        register("microQr", Symbology.MICRO_QR)
        register("dataMatrix", Symbology.DATA_MATRIX)
        register("pdf417", Symbology.PDF417)
        register("microPdf417", Symbology.MICRO_PDF417)
        register("msiPlessey", Symbology.MSI_PLESSEY)
        register("databar", Symbology.GS1_DATABAR)
        register("databarLimited", Symbology.GS1_DATABAR_LIMITED)
        register("databarExpanded", Symbology.GS1_DATABAR_EXPANDED)
        register("codabar", Symbology.CODABAR)
        register("aztec", Symbology.AZTEC)
        register("dotcode", Symbology.DOT_CODE)
        register("maxicode", Symbology.MAXI_CODE)
        register("kix", Symbology.KIX)
        register("rm4scc", Symbology.RM4SCC)
        register("lapa4sc", Symbology.LAPA4SC)
        register("iata2of5", Symbology.IATA_TWO_OF_FIVE)
        register("matrix2of5", Symbology.MATRIX_TWO_OF_FIVE)
        register("uspsIntelligentMail", Symbology.USPS_INTELLIGENT_MAIL)
    }

    /**
     * Writes both maps. A repeated name overwrites its symbology, and a repeated symbology
     * overwrites its reverse name.
     */
    private fun register(name: String, symbology: Symbology) {
        this.symbologyByName[name] = symbology
        this.namesBySymbology[symbology] = name
    }
}
