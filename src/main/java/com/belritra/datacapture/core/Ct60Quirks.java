/*
 * Device profile for models matching "ct60". It applies fixed CameraSettings2.create arguments to
 * the settings inherited from DefaultSharpnessQuirk, computed once at class load.
 */
package com.belritra.datacapture.core;

public final class Ct60Quirks extends DefaultSharpnessQuirk {

    public static final Ct60Quirks INSTANCE = new Ct60Quirks();

    private static final String pattern = "ct60";

    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            false,
                            0.0f,
                            false,
                            true,
                            0,
                            95);

    private Ct60Quirks() {}

    @Override
    public final CameraSettings2 getSettings() {
        return profile;
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    /**
     * Reads the inherited settings through super, since this class's own getSettings returns
     * profile, which is still null while profile's initializer runs.
     */
    private CameraSettings2 baseSettings() {
        return super.getSettings();
    }
}
