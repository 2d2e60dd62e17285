/*
 * Checks that the decoder decodes each byte range with the charset named for it and joins the
 * pieces into one string. If any range names an unknown charset or holds bytes that its charset
 * cannot decode, the result is null.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.buffer.EncodingRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EncodedRangeDecoderTest {

    /**
     * Latin-1 stores each of these 6 characters in one byte, so this array is 6 bytes long.
     */
    private val latin = "Größe ".toByteArray(Charsets.ISO_8859_1)
    /**
     * Each of the two characters takes 3 bytes in UTF-8, so this array is 6 bytes. The second
     * range below therefore covers bytes 6 to 12.
     */
    private val utf8 = "日本".toByteArray(Charsets.UTF_8)
    private val bytes = latin + utf8

    @Test
    fun decodesEachRangeWithItsCharset() {
        val ranges = arrayListOf(
            EncodingRange("ISO-8859-1", 0, latin.size),
            EncodingRange("UTF-8", latin.size, bytes.size),
        )
        assertEquals("Größe 日本", EncodedRangeDecoder().decode(bytes, ranges))
    }

    @Test
    fun unknownCharsetOrMalformedInputGivesNull() {
        // The same 12 bytes are decoded once under a charset name that does not exist and once
        // under UTF-8 as a whole.
        assertNull(EncodedRangeDecoder().decode(bytes, arrayListOf(EncodingRange("no-such-charset", 0, bytes.size))))
        // The Latin-1 bytes of "ö" are not valid UTF-8.
        assertNull(EncodedRangeDecoder().decode(bytes, arrayListOf(EncodingRange("UTF-8", 0, bytes.size))))
    }
}
