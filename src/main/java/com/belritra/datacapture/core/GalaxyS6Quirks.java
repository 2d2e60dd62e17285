/*
 * Device profile for "sm-g920.*|scv31|404sc|sm-g890a". Its settings are DefaultSharpnessQuirk's,
 * adjusted once through CameraSettings2.create with the same arguments GalaxyS4Quirks uses.
 */
package com.belritra.datacapture.core;

public final class GalaxyS6Quirks extends DefaultSharpnessQuirk {

    public static final GalaxyS6Quirks INSTANCE = new GalaxyS6Quirks();

    private static final String pattern = "sm-g920.*|scv31|404sc|sm-g890a";

    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            false,
                            -1.0f,
                            false,
                            false,
                            0,
                            119);

    private GalaxyS6Quirks() {}

    @Override
    public final CameraSettings2 getSettings() {
        return profile;
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    /**
     * Uses super to skip the override, which returns profile and would hand back null during
     * profile's own initialization.
     */
    private CameraSettings2 baseSettings() {
        return super.getSettings();
    }
}
