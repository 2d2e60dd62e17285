/*
 * Device profile for "sm-g925.*|404sc|sm-g928.*|sm-g987.*" that changes nothing from
 * BaseDeviceProfile except the model pattern. 404sc also appears in GalaxyS6Quirks.
 */
package com.belritra.datacapture.core;

public final class GalaxyS5Quirks extends BaseDeviceProfile {

    public static final GalaxyS5Quirks INSTANCE = new GalaxyS5Quirks();

    private static final String pattern = "sm-g925.*|404sc|sm-g928.*|sm-g987.*";

    private GalaxyS5Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }
}
