/*
 * Device profile for model "gt-p1000". getSettings returns a single CameraSettings2, made once
 * from DefaultSharpnessQuirk's settings with the same create arguments as HtcOneXQuirks.
 */
package com.belritra.datacapture.core;

public final class GalaxyTabQuirks extends DefaultSharpnessQuirk {

    public static final GalaxyTabQuirks INSTANCE = new GalaxyTabQuirks();

    private static final String pattern = "gt-p1000";

    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            true,
                            0.0f,
                            false,
                            false,
                            0,
                            122);

    private GalaxyTabQuirks() {}

    @Override
    public final CameraSettings2 getSettings() {
        return profile;
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    /**
     * Reaches the inherited getSettings through super, because calling the override from profile's
     * initializer would return the still-null profile.
     */
    private CameraSettings2 baseSettings() {
        return super.getSettings();
    }
}
