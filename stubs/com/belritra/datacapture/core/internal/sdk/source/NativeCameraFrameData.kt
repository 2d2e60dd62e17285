// Stand-in for the native engine's frame buffer (the engine can't be had): one camera frame as the
// camera device hands it to the engine.
package com.belritra.datacapture.core.internal.sdk.source

class NativeCameraFrameData(
    val width: Int,
    val height: Int,
    val data: ByteArray,
)
