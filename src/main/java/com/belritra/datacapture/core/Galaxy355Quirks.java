/*
 * Device profile for models matching "sm-g355.*". Its settings are the DefaultSharpnessQuirk base,
 * adjusted once by CameraSettings2.create and then shared by every getSettings call.
 */
package com.belritra.datacapture.core;

public final class Galaxy355Quirks extends DefaultSharpnessQuirk {

    public static final Galaxy355Quirks INSTANCE = new Galaxy355Quirks();

    private static final String pattern = "sm-g355.*";

    /**
     * Built once at class initialization, after INSTANCE above, because it reads the base settings
     * through INSTANCE.
     */
    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            true,
                            0.0f,
                            false,
                            false,
                            0,
                            120);

    private Galaxy355Quirks() {}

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
