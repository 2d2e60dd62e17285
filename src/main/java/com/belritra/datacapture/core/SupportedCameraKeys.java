/*
 * Exposes a fixed list of fifteen camera setting key names. getKeys returns the same list object
 * on each call, so all callers share it.
 */
package com.belritra.datacapture.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SupportedCameraKeys {

    /**
     * Hands out the shared static list itself, not a copy.
     */
    public static List getKeys() {
        return KEYS;
    }

    /**
     * Created once when the class loads. The order follows the array literal, starting with "api".
     */
    private static final List<String> KEYS =
            CollectionsKt.listOf(
                    new String[] {
                        "api",
                        "usesApi2Features",
                        "manualLensPosition",
                        "overwriteWithHighestResolution",
                        "focusStrategy",
                        "exposureTargetBias",
                        "minFrameRate",
                        "colorCorrection",
                        "toneMappingCurve",
                        "edgeEnhancementMode",
                        "noiseReductionMode",
                        "regionStrategy",
                        "preferredAspectRatio",
                        "arbitraryVideoResolution",
                        "closestResolutionTo12MPForFourToThreeAspectRatio"
                    });
}
