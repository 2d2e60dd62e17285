package com.belritra.datacapture.core.source

enum class TorchState {
    ON,
    OFF,
    AUTO,
}

/**
 * A fun interface, so a Kotlin lambda can be passed as the listener.
 */
fun interface TorchListener {
    fun onTorchStateChanged(state: TorchState)
}

enum class CameraPosition {
    WORLD_FACING,
    USER_FACING,
    UNSPECIFIED,
}

enum class FrameSourceState {
    ON,
    OFF,
    STARTING,
    STOPPING,
    STANDBY,
}

/**
 * What the app asks of the camera: the frame rate (in fps) it aims at.
 */
data class CameraSettings(val maxFrameRate: Float = 30f)
