// Stand-in for the native engine's HTTPS bridge (the engine can't be had): the engine makes its
// HTTPS requests through the factory that the SDK installs here.
package com.belritra.datacapture.core.internal.module.https;

public final class NativeHttps {
    private static NativeHttpsFactory factory;

    private NativeHttps() {}

    public static synchronized void setFactory(NativeHttpsFactory newFactory) {
        factory = newFactory;
    }

    public static synchronized NativeHttpsFactory getFactory() {
        return factory;
    }
}
