/*
 * Holds the main, default and IO coroutine dispatchers behind read-only properties, each
 * defaulting to the matching Dispatchers value so callers can pass their own.
 */
package au.com.melmeren.point.background

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Wrapper class for [CoroutineDispatcher]s.
 */
internal class CoroutineDispatchers(
    private val main: CoroutineDispatcher = Dispatchers.Main,
    private val default: CoroutineDispatcher = Dispatchers.Default,
    private val io: CoroutineDispatcher = Dispatchers.IO,
) {

    val defaultDispatcher: CoroutineDispatcher get() = default

    val ioDispatcher: CoroutineDispatcher get() = io

    val mainDispatcher: CoroutineDispatcher get() = main
}
