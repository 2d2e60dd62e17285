/*
 * Device profile for "nexus 4", with a space. Its settings come from DefaultSharpnessQuirk, are
 * adjusted once through CameraSettings2.create, and are then returned unchanged on every call.
 */
package com.belritra.datacapture.core;

public final class Nexus4Quirks extends DefaultSharpnessQuirk {

    public static final Nexus4Quirks INSTANCE = new Nexus4Quirks();

    private static final String pattern = "nexus 4";

    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            false,
                            0.0f,
                            true,
                            false,
                            0,
                            111);

    private Nexus4Quirks() {}

    @Override
    public final CameraSettings2 getSettings() {
        return profile;
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    /**
     * Calls the inherited getSettings rather than the override, since the override returns profile
     * and profile is null while it is being initialized.
     */
    private CameraSettings2 baseSettings() {
        return super.getSettings();
    }
}
