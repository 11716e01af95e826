/*
 * Keeps link navigation inside the WebView: each requested URL is loaded by the view itself and
 * default handling is skipped.
 */
package com.pelronix.autoclicker.activity;

import android.webkit.WebView;

public final class UrlLoadingClient extends android.webkit.WebViewClient {
    public UrlLoadingClient() {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
