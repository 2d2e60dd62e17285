/*
 * Device profile for "htc one x", spaces included. It uses one CameraSettings2, derived at class
 * load from DefaultSharpnessQuirk's settings and reused on every getSettings call.
 */
package com.belritra.datacapture.core;

public final class HtcOneXQuirks extends DefaultSharpnessQuirk {

    public static final HtcOneXQuirks INSTANCE = new HtcOneXQuirks();

    private static final String pattern = "htc one x";

    /**
     * Depends on INSTANCE being assigned first; reordering these static fields would make INSTANCE
     * null here.
     */
    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            true,
                            0.0f,
                            false,
                            false,
                            0,
                            122);

    private HtcOneXQuirks() {}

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
