/*
 * Device profile for models matching "sm-n920.*". Its settings start from DefaultSharpnessQuirk,
 * are adjusted once through CameraSettings2.create, and the same object is returned on each call.
 */
package com.belritra.datacapture.core;

public final class GalaxyNote8Quirks extends DefaultSharpnessQuirk {

    public static final GalaxyNote8Quirks INSTANCE = new GalaxyNote8Quirks();

    private static final String pattern = "sm-n920.*";

    /**
     * Initialized after INSTANCE, which must be non-null here so the inherited settings can be
     * reached.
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

    private GalaxyNote8Quirks() {}

    @Override
    public final CameraSettings2 getSettings() {
        return profile;
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    private CameraSettings2 baseSettings() {
        return super.getSettings();
    }
}
