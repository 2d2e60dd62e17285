/*
 * Device profile for the alternatives in "sm-s901.*|sm-s906.*|sm-s908". It is based on
 * BaseCameraConfig, with needsRestart overridden to always return true.
 */
package com.belritra.datacapture.core;

public final class GalaxyS22Quirks extends BaseCameraConfig {

    public static final GalaxyS22Quirks INSTANCE = new GalaxyS22Quirks();

    private static final String pattern = "sm-s901.*|sm-s906.*|sm-s908";

    private GalaxyS22Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    @Override
    public final boolean needsRestart() {
        return true;
    }
}
