/*
 * Declares an internal class that has no members, state or behavior.
 */
package au.com.melmeren.point.data

internal class EmptyHolder
