// Stand-in for the native engine's colour value (the engine can't be had): channels from 0 to 1.
package com.belritra.datacapture.core.internal.sdk.common

data class NativeColor(val r: Float, val g: Float, val b: Float, val a: Float)
