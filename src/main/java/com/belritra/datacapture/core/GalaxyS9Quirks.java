/*
 * Device profile for "sm-g960.*|sm-g965.*" that overrides only the model pattern of
 * BaseDeviceProfile.
 */
package com.belritra.datacapture.core;

public final class GalaxyS9Quirks extends BaseDeviceProfile {

    public static final GalaxyS9Quirks INSTANCE = new GalaxyS9Quirks();

    private static final String pattern = "sm-g960.*|sm-g965.*";

    private GalaxyS9Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }
}
