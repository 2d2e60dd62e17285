/*
 * Device profile for twelve alternative model strings. Its settings are taken from
 * DefaultSharpnessQuirk and adjusted once through CameraSettings2.create, with a negative float
 * among the arguments.
 */
package com.belritra.datacapture.core;

public final class GalaxyS4Quirks extends DefaultSharpnessQuirk {

    public static final GalaxyS4Quirks INSTANCE = new GalaxyS4Quirks();

    /**
     * Concatenated at compile time into one constant. The | at the start of the second literal is
     * what separates sch-r970 from sgh-i337, so it must be kept.
     */
    private static final String pattern =
            "gt-i9500|gt-i9502|gt-i9505|sc-04e|sch-i545|sch-i959|sch-r970"
                    + "|sgh-i337|sgh-m919|shv-e300k|shv-e300s|sph-l720";

    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            false,
                            -1.0f,
                            false,
                            false,
                            0,
                            119);

    private GalaxyS4Quirks() {}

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
