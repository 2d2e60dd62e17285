package com.belritra.datacapture.core.data

/**
 * One camera frame as the capture modes receive it; the frame source (the engine) supplies it.
 */
interface FrameData
