/*
 * Supplies a rotation as an int. The nested factory builds a new DisplayRotationSource on each
 * create call, over WindowServices for the application context taken from AppAndroidEnvironment.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment;

public interface RotationSource {

    int getRotation();

    public static final class RotationSourceFactory {

        public static RotationSource create() {
            return new DisplayRotationSource(
                    WindowServices.from(AppAndroidEnvironment.INSTANCE.getApplicationContext()));
        }

        private RotationSourceFactory() {}
    }
}
