/*
 * Declares an empty class with no members, state or behaviour.
 */
package au.com.melmeren.point.data

class Placeholder
