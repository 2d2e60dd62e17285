// Stand-in for the native engine's camera-delegate interface (the engine can't be had): the engine
// drives a camera device through it.
package com.belritra.datacapture.core.internal.module.source

interface NativeCameraDelegate {
    fun start()

    fun stop()
}
