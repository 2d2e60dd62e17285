package com.belritra.datacapture.barcode.data

/** Optional check digits a symbology may verify; named "mod10", "mod1010"... in settings JSON. */
enum class Checksum {
    MOD10,
    MOD11,
    MOD16,
    MOD43,
    MOD47,
    MOD103,
    MOD1010,
    MOD1110,
}
