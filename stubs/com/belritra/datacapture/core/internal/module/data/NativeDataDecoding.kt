// Stand-in for the native engine's data-decoding hook (the engine can't be had): the engine hands
// the raw bytes of a barcode and their encoding ranges to the SDK's implementation to get text.
package com.belritra.datacapture.core.internal.module.data

import com.belritra.datacapture.core.common.buffer.EncodingRange

abstract class NativeDataDecoding {
    abstract fun decode(rawData: ByteArray, dataEncoding: ArrayList<EncodingRange>): String?
}
