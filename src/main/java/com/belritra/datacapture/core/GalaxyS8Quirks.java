/*
 * Device profile for "sm-g950.*|sm-g892.*" that overrides only the model pattern of
 * BaseDeviceProfile.
 */
package com.belritra.datacapture.core;

public final class GalaxyS8Quirks extends BaseDeviceProfile {

    public static final GalaxyS8Quirks INSTANCE = new GalaxyS8Quirks();

    private static final String pattern = "sm-g950.*|sm-g892.*";

    private GalaxyS8Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }
}
