// Stand-in for the native engine's HTTPS factory interface (the engine can't be had): opens the
// connection for one request of the engine.
package com.belritra.datacapture.core.internal.module.https;

import java.io.IOException;
import java.net.URL;
import javax.net.ssl.HttpsURLConnection;

public interface NativeHttpsFactory {
    HttpsURLConnection openConnection(URL url) throws IOException;
}
