/*
 * Decodes raw bytes into text when different byte ranges use different character sets. Each range
 * is decoded with its own charset and appended in list order to one buffer, and any failure
 * discards the whole result.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.buffer.EncodingRange
import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset

internal class EncodedRangeDecoder : NativeDataDecoding() {

    override fun decode(rawData: ByteArray, dataEncoding: ArrayList<EncodingRange>): String? {
        // Empty data may come with no ranges; non-empty data with none throws
        // IllegalArgumentException.
        require(rawData.isEmpty() || dataEncoding.isNotEmpty())

        // Allows up to four chars per input byte.
        val decodedBuffer = CharBuffer.allocate(rawData.size * 4)
        dataEncoding.forEach { range ->
            val encodedBuffer = ByteBuffer.wrap(rawData, range.startIndex, range.endIndex - range.startIndex)
            try {
                Charset.forName(range.ianaName).newDecoder().run {
                    decode(encodedBuffer, decodedBuffer, true).takeIf { it.isError }?.throwException()
                }
            } catch (exception: Exception) {
                // An unknown charset name, a malformed byte sequence or an out-of-bounds range
                // makes the whole result null.
                return null
            }
        }
        return String(decodedBuffer.array(), 0, decodedBuffer.position())
    }
}
