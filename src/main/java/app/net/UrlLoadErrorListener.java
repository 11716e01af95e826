package app.net;

import adcore.AdLogger;
import adcore.ErrorListener;
import adcore.RequestError;

public final class UrlLoadErrorListener implements ErrorListener {
    public final String url;
    public final UrlResponseFuture callback;

    public UrlLoadErrorListener(String url, UrlResponseFuture callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * Completes the future with null so waiters get a null result instead of blocking on a failed
     * load.
     */
    @Override
    public final void onErrorResponse(RequestError error) {
        AdLogger.log("Failed to load URL: " + this.url + "\n" + error.toString());
        this.callback.complete(null);
    }
}
