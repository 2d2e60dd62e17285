/*
 * Device profile for models matching "sm-n970.*". It keeps BaseCameraConfig's settings but
 * overrides isEnabled and needsRestart to always return true.
 */
package com.belritra.datacapture.core;

public final class GalaxyNote9Quirks extends BaseCameraConfig {

    public static final GalaxyNote9Quirks INSTANCE = new GalaxyNote9Quirks();

    private static final String pattern = "sm-n970.*";

    private GalaxyNote9Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean needsRestart() {
        return true;
    }
}
