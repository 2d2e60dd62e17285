/*
 * Device profile for "mha-l29" that reports itself enabled. It returns one CameraSettings2, built
 * at class load from DefaultSharpnessQuirk's settings with the same create arguments as
 * Nexus4Quirks.
 */
package com.belritra.datacapture.core;

public final class HuaweiMha29Quirks extends DefaultSharpnessQuirk {

    public static final HuaweiMha29Quirks INSTANCE = new HuaweiMha29Quirks();

    private static final String pattern = "mha-l29";

    /**
     * Built after INSTANCE because it reads the base settings through INSTANCE. baseSettings uses
     * super, so the override here, which would still return null, is bypassed.
     */
    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            false,
                            0.0f,
                            true,
                            false,
                            0,
                            111);

    private HuaweiMha29Quirks() {}

    @Override
    public final CameraSettings2 getSettings() {
        return profile;
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    private CameraSettings2 baseSettings() {
        return super.getSettings();
    }
}
