/*
 * Device profile whose pattern "ele-l[0-9]{2}", in regular-expression syntax, asks for two digits
 * after "ele-l". Everything else comes from BaseDeviceProfile.
 */
package com.belritra.datacapture.core;

public final class HuaweiEleQuirks extends BaseDeviceProfile {

    public static final HuaweiEleQuirks INSTANCE = new HuaweiEleQuirks();

    private static final String pattern = "ele-l[0-9]{2}";

    private HuaweiEleQuirks() {}

    @Override
    public final String getModelPattern() {
        return pattern;
    }
}
