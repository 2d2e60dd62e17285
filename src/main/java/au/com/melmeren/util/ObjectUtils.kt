package au.com.melmeren.util

import java.util.Objects

/**
 * Null-safe hashing helpers.
 */
object ObjectUtils {
    /**
     * Hash of several values, as [Objects.hash] gives it.
     */
    @JvmStatic
    fun hash(vararg values: Any?): Int = Objects.hash(*values)

    /**
     * The value's own hash code, or 0 for null.
     */
    @JvmStatic
    fun hashCodeOf(value: Any?): Int = value?.hashCode() ?: 0
}
