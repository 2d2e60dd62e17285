// Stand-in for the native engine's error value (the engine can't be had).
package com.belritra.datacapture.core.internal.sdk.common

data class NativeError(val code: Int, val message: String)
