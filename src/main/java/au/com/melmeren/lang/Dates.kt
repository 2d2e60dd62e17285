package au.com.melmeren.lang

import java.util.Date

/**
 * Orders two dates to the second, as [DateComparator.compareIgnoringMillis] does.
 */
fun compareDates(a: Date, b: Date): Int = DateComparator.compareIgnoringMillis(a, b)
