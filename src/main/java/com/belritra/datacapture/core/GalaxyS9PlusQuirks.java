/*
 * Device profile for "sm-g965.*|scv39|sc-03k", based on BaseCameraConfig with needsRestart
 * overridden to always return true. sm-g965.* also appears in GalaxyS9Quirks.
 */
package com.belritra.datacapture.core;

public final class GalaxyS9PlusQuirks extends BaseCameraConfig {

    public static final GalaxyS9PlusQuirks INSTANCE = new GalaxyS9PlusQuirks();

    private static final String pattern = "sm-g965.*|scv39|sc-03k";

    private GalaxyS9PlusQuirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    @Override
    public final boolean needsRestart() {
        return true;
    }
}
