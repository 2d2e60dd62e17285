package com.belritra.datacapture.core

/**
 * Preview defaults of a camera config; the argument is ignored, as in CameraSettings2(0).
 */
class PreviewSettings(@Suppress("UNUSED_PARAMETER") flags: Int)
