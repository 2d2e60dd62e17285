// Stand-in for the native engine's capture-mode handle (the engine can't be had).
package com.belritra.datacapture.core.internal.sdk.capture

interface NativeDataCaptureMode
