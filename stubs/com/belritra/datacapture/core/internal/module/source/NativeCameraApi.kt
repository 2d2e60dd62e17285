// Stand-in for the native engine's camera-API enum (the engine can't be had): which Android camera
// API a camera source drives.
package com.belritra.datacapture.core.internal.module.source

enum class NativeCameraApi {
    CAMERA1,
    CAMERA2,
}
