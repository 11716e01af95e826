/*
 * Shows a web page inside the app with a title bar and a loading bar. onCreate reads the title and
 * URL extras, enables JavaScript and wide-viewport scaling, and keeps link navigation inside the
 * view through UrlLoadingClient. The back key walks the WebView history before falling through to
 * the default handling.
 */
package com.pelronix.autoclicker.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.scenario2.CloseOrSubscribeClickListener;

import com.pelronix.autoclicker.R;

import java.util.Objects;

public final class WebActivity extends base.BaseActivity {
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        String title = getIntent().getStringExtra("WEB_TITLE");
        TextView titleView = findViewById(R.id.page_title);
        titleView.setText(title);
        TextView closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new CloseOrSubscribeClickListener(this, 0));

        progressBar = findViewById(R.id.loading_bar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);

        // Set up the web view to scale the content
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(true);

        // Set up a client to handle the loading of the URL
        webView.setWebViewClient(new UrlLoadingClient());

        // The chrome client drives the loading bar; the title callback only defers to the default
        // behavior, and the extra's title stays shown.
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);

                progressBar.setProgress(progress);
                // WebView reports progress from 0 to 100, so the bar is hidden when a load
                // completes.
                if (progress == 100)
                    progressBar.setVisibility(View.GONE);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });

        // Load the URL
        String url = getIntent().getStringExtra("WEB_URL");
        // A missing WEB_URL extra throws NullPointerException here, before any load starts.
        Objects.requireNonNull(url);
        webView.loadUrl(url);
    }

    /**
     * When the page has history, back moves the WebView one page back and returns without the
     * default back handling; otherwise super handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
