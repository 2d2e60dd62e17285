/*
 * Device profile for model "s52" that changes nothing from BaseDeviceProfile except the model
 * pattern.
 */
package com.belritra.datacapture.core;

public final class Model52Quirks extends BaseDeviceProfile {

    public static final Model52Quirks INSTANCE = new Model52Quirks();

    private static final String pattern = "s52";

    private Model52Quirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }
}
