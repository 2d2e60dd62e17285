/*
 * Forwards both certificate checks and the accepted-issuer list to another X509 trust manager
 * unchanged; a CertificateException from it propagates as it is.
 */
package com.belritra.datacapture.core.internal.module.https.trusts;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.net.ssl.X509TrustManager;

/**
 * Passes every check on to the wrapped trust manager.
 */
public class WrapperX509TrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    /**
     * The delegate is stored as given; a null one fails with NullPointerException only at the
     * first check.
     */
    public WrapperX509TrustManager(X509TrustManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
