/*
 * Each install call registers a fresh AndroidHttpsFactory with NativeHttps through setFactory.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.https.NativeHttps;

public final class HttpsFactoryInstaller {

    public static void install() {
        NativeHttps.setFactory(new AndroidHttpsFactory());
    }
}
