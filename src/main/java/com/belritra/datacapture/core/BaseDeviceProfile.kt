package com.belritra.datacapture.core

/**
 * Base of the device profiles that keep every default of [BaseCameraConfig] except the ones they
 * override (unlike the DefaultSharpnessQuirk family, which also changes the parameters).
 */
internal abstract class BaseDeviceProfile : BaseCameraConfig()
