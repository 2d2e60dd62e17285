package com.belritra.datacapture.core.extensions

/**
 * Hands a result (for example whether camera access was granted) to [block].
 */
class Callback<T>(private val block: (T) -> Unit) {

    /**
     * Runs block at once on the calling thread; nothing is posted or queued.
     */
    fun run(result: T) = block(result)
}
