/*
 * Gives every HTTPS connection the engine asks for the same TLS context, built once in the
 * constructor with a DefaultX509TrustManager as its only trust manager.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.https.NativeHttpsFactory;
import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Opens the engine's HTTPS connections with the platform's trusted certificates.
 */
final class AndroidHttpsFactory implements NativeHttpsFactory {
    private final SSLContext sslContext;

    AndroidHttpsFactory() {
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {new DefaultX509TrustManager()}, null);
        } catch (GeneralSecurityException e) {
            // A missing TLS provider or a failed init is rethrown unchecked, so construction fails
            // rather than leaving the context unset.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public HttpsURLConnection openConnection(URL url) throws IOException {
        // A URL whose scheme is not https yields another connection type, and this cast throws
        // ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        // Opening does not connect yet, so the factory set here is used when the caller connects.
        connection.setSSLSocketFactory(sslContext.getSocketFactory());
        return connection;
    }
}
