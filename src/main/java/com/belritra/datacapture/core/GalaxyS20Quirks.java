/*
 * Device profile for the alternative model patterns "sm-g991.*|sc-51b|scg09|sm-g998.*|sc-52b".
 * Only needsRestart is overridden, and it always returns true.
 */
package com.belritra.datacapture.core;

public final class GalaxyS20Quirks extends BaseCameraConfig {

    public static final GalaxyS20Quirks INSTANCE = new GalaxyS20Quirks();

    private static final String pattern = "sm-g991.*|sc-51b|scg09|sm-g998.*|sc-52b";

    private GalaxyS20Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    @Override
    public final boolean needsRestart() {
        return true;
    }
}
