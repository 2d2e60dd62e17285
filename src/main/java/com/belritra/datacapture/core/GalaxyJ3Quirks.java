/*
 * Device profile for models matching "sm-j327". It keeps the settings inherited from
 * DefaultSharpnessQuirk and overrides isEnabled to always return true.
 */
package com.belritra.datacapture.core;

public final class GalaxyJ3Quirks extends DefaultSharpnessQuirk {

    public static final GalaxyJ3Quirks INSTANCE = new GalaxyJ3Quirks();

    private static final String pattern = "sm-j327";

    private GalaxyJ3Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
