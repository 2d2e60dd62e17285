/*
 * Device profile for models matching "sm-n950.*". It derives one shared CameraSettings2 at class
 * load from BaseDeviceProfile's settings plus fixed create arguments.
 */
package com.belritra.datacapture.core;

public final class GalaxyNote10Quirks extends BaseDeviceProfile {

    public static final GalaxyNote10Quirks INSTANCE = new GalaxyNote10Quirks();

    private static final String pattern = "sm-n950.*";

    private static final CameraSettings2 profile =
            CameraSettings2.create(
                            INSTANCE.baseSettings(),
                            false,
                            0.0f,
                            false,
                            false,
                            0,
                            125);

    private GalaxyNote10Quirks() {}

    @Override
    public final CameraSettings2 getSettings() {
        return profile;
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    /**
     * Goes to the BaseDeviceProfile implementation directly, because the overriding getSettings
     * would return profile, which is null until this initializer finishes.
     */
    private CameraSettings2 baseSettings() {
        return super.getSettings();
    }
}
