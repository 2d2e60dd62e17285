package au.com.melmeren.util

/**
 * String helpers for the Java code.
 */
object StringUtil {
    /**
     * JvmStatic lets Java call StringUtil.isNullOrEmpty without going through INSTANCE.
     */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
