// Stand-in for New Relic's Android agent (not served by any registry): the OkHttp 3 hooks that the
// agent's bytecode rewriting puts around Request.Builder.build and OkHttpClient.newCall. They only
// pass the call through.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }

    /**
     * Returns the plain call, unlike New Relic's agent, which wraps it to monitor the request.
     */
    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
