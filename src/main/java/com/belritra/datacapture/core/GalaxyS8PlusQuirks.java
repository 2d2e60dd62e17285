/*
 * Device profile for models matching "sm-g955.*". It holds one CameraSettings2, built at class
 * load from BaseDeviceProfile's settings with the same create arguments as GalaxyNote8Quirks.
 */
package com.belritra.datacapture.core;

public final class GalaxyS8PlusQuirks extends BaseDeviceProfile {

    public static final GalaxyS8PlusQuirks INSTANCE = new GalaxyS8PlusQuirks();

    private static final String pattern = "sm-g955.*";

    /**
     * Must follow INSTANCE, since static fields initialize top to bottom and this one dereferences
     * INSTANCE.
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

    private GalaxyS8PlusQuirks() {}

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
