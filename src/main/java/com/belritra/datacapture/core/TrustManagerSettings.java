/*
 * Builds a fresh TrustManagerFactory on each call and returns its first X509 trust manager;
 * nothing is cached.
 */
package com.belritra.datacapture.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustManagerSettings {

    private TrustManagerSettings() {}

    /**
     * The platform's default X509 trust manager (the system's trusted certificates).
     */
    static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Reached only when the factory offers no X509 manager; this and any lookup failure
            // surface as IllegalStateException, so callers catch no checked exception.
            throw new IllegalStateException("No X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
