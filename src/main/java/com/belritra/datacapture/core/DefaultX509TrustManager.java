/*
 * Wraps the trust manager returned by TrustManagerSettings.getTrustManager() at construction and
 * adds no behavior of its own.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.https.trusts.WrapperX509TrustManager;

public final class DefaultX509TrustManager extends WrapperX509TrustManager {
  public DefaultX509TrustManager() {
    super(TrustManagerSettings.getTrustManager());
  }
}
