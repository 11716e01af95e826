/*
 * Volley error listener that logs the failed URL with the error and completes the future with
 * null. Anyone waiting on the future gets null instead of an exception.
 */
package app.net;

import adcore.AdLogger;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UrlLoadErrorListener implements Response.ErrorListener {
    public final String url;
    public final UrlResponseFuture callback;

    public UrlLoadErrorListener(String url, UrlResponseFuture callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AdLogger.log("Failed to load URL: " + this.url + "\n" + error.toString());
        this.callback.complete(null);
    }
}
