/*
 * Device profile for "sm-g930.*|sm-g935.*|sm-g891" that takes all behavior from BaseDeviceProfile
 * apart from its model pattern.
 */
package com.belritra.datacapture.core;

public final class GalaxyS7Quirks extends BaseDeviceProfile {

    public static final GalaxyS7Quirks INSTANCE = new GalaxyS7Quirks();

    private static final String pattern = "sm-g930.*|sm-g935.*|sm-g891";

    private GalaxyS7Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }
}
