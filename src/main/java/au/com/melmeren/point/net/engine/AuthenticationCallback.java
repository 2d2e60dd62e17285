/*
 * Reports an authentication outcome as success, failure or error; failure and error both carry
 * details.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.point.BDAuthenticationError;

/**
 * @hide
 */
public interface AuthenticationCallback {

    void onSuccess();

    void onFailure(BDAuthenticationError authenticationError);

    void onError(BDAuthenticationError authenticationError);

}
