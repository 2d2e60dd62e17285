/*
 * Supplies camera delegates for the legacy android.hardware.Camera API, one new delegate per
 * createDelegate call. Each delegate opens the camera facing its position, configures it, starts
 * the preview and passes every preview frame to its frame callback. As it goes, it reports
 * STARTING, ON, STOPPING and OFF through its state callback.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

import com.belritra.datacapture.core.internal.module.source.NativeCameraDelegate
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FrameSourceState

/**
 * The Camera1 camera source: each delegate opens the camera at its position, sets it up with the
 * device's config (CameraConfigRegistry) and hands on the preview frames.
 */
internal class LegacyCameraFactory : NativeCameraFactory {

    override fun createDelegate(
        position: CameraPosition,
        settings: CameraSettings,
        onFrameCallback: (NativeCameraFrameData) -> Unit,
        onStateChanged: (FrameSourceState) -> Unit,
    ): NativeCameraDelegate = LegacyCameraDelegate(position, settings, onFrameCallback, onStateChanged)
}

@Suppress("DEPRECATION")
internal class LegacyCameraDelegate(
    private val position: CameraPosition,
    private val settings: CameraSettings,
    private val onFrame: (NativeCameraFrameData) -> Unit,
    private val onStateChanged: (FrameSourceState) -> Unit,
) : NativeCameraDelegate {

    private var camera: Camera? = null

    override fun start() {
        // A second start while the camera is open does nothing and reports no state.
        if (camera != null) return
        onStateChanged(FrameSourceState.STARTING)
        // Only USER_FACING maps to the front camera; any other position asks for the back one.
        val facing = if (position == CameraPosition.USER_FACING) {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            Camera.CameraInfo.CAMERA_FACING_BACK
        }
        val record = LegacyCameraInfoProvider.INSTANCE.cameras
            .filterIsInstance<CameraInfoRecord>()
            .firstOrNull { it.info.facing == facing }
        // With no camera of that facing the delegate reports OFF and stays closed, so a later
        // start tries again.
        if (record == null) {
            onStateChanged(FrameSourceState.OFF)
            return
        }
        val opened = Camera.open(record.id.toInt())
        camera = opened
        // Configured before the preview starts, and the size is read afterwards, so frames carry
        // the configured preview size. That size is captured once and reused for every frame.
        CameraConfigRegistry.configure(opened, settings.maxFrameRate)
        opened.startPreview()
        val size = opened.parameters.previewSize
        opened.setPreviewCallback { data, _ -> onFrame(NativeCameraFrameData(size.width, size.height, data)) }
        onStateChanged(FrameSourceState.ON)
    }

    override fun stop() {
        val opened = camera ?: return
        // Cleared first so a later start opens the camera anew. The callback is removed before the
        // preview stops and the camera is released, so frames stop before release.
        camera = null
        onStateChanged(FrameSourceState.STOPPING)
        opened.setPreviewCallback(null)
        opened.stopPreview()
        opened.release()
        onStateChanged(FrameSourceState.OFF)
    }
}
