// Stand-in for the proxy cache of the native engine's generated bridge code: the wrappers take one,
// and none of the calls here goes through it.
package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

class ProxyCache

private val globalProxyCache = ProxyCache()

fun getGlobalProxyCache(): ProxyCache = globalProxyCache

/** Marks a method that the bridge generator maps onto a native method (same name unless given). */
@Target(AnnotationTarget.FUNCTION)
annotation class ProxyFunction(val nativeName: String = "")

/** Marks an interface whose methods receive the native listener [value]'s calls for [owner]. */
@Target(AnnotationTarget.CLASS)
annotation class ProxyReversedAdapter(val owner: KClass<*>, val value: KClass<*>)
