package com.belritra.datacapture.core.common.buffer

/**
 * The bytes from [startIndex] (inclusive) to [endIndex] (exclusive) are encoded in the charset
 * with the IANA name [ianaName].
 */
data class EncodingRange(val ianaName: String, val startIndex: Int, val endIndex: Int)
