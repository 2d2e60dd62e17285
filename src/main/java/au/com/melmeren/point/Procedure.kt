/*
 * No-argument, no-result action that callers run with plain call syntax.
 */
package au.com.melmeren.point

internal interface Procedure {
    operator fun invoke()
}
