/*
 * Holds a millisecond count as a value compared by that count, so two intervals of equal length
 * are equal and hash alike; only millis() builds one.
 */
package com.belritra.datacapture.core.time

/**
 * A duration, kept in milliseconds.
 */
class TimeInterval private constructor(private val millis: Long) {

    fun asMillis(): Long = millis

    override fun equals(other: Any?): Boolean = other is TimeInterval && other.millis == millis

    override fun hashCode(): Int = millis.hashCode()

    override fun toString(): String = "${millis}ms"

    companion object {
        @JvmStatic
        fun millis(millis: Long): TimeInterval = TimeInterval(millis)
    }
}
