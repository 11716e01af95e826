/*
 * Decides which screen follows the splash by combining several asynchronous results. Users flagged
 * VIP on the pay manager only get a purchase refresh and leave at once. For everyone else,
 * onCreate starts a remote config fetch, a purchase query, an app-open ad load and a countdown
 * that fills the progress bar. The purchase and ad-load callbacks can arrive in either order, so
 * both take the shared lock and set flags that whichever callback comes second reads to choose
 * between showing the ad and opening the subscribe screen. onDestroy stops the timer and
 * unregisters both listeners.
 */
package com.pelronix.autoclicker.activity;


import ads.AdDismissListener;
import ads.AdLoadCallback;
import ads.AdLoadListener;
import ads.AdManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;


import app.scenario2.ActionRunnable;
import app.scenario2.DelayedActionRunnable;
import callbacks.PurchaseDoneRunnable;

import com.pelronix.autoclicker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.RemoteConfig;



import graphics.ResourceUtils;

import googlepay.GooglePayManager;
import googlepay.BillingListener;

import java.util.Date;
import java.util.Objects;

import runnables.SplashProgressFullRunnable;
import runnables.SplashTimeoutRunnable;


/**
 * Splash screen that races three things: the purchase query, the app-open ad load and a 12 s
 * timer. The purchase and ad callbacks together pick the next screen, and the timer runs only for
 * non-VIP users.
 */
public final class SplashActivity extends base.BaseActivity implements BillingListener, OnCompleteListener<Boolean>, AdLoadListener, AdDismissListener {
    /**
     * Guards the flags below, because the ad-load and purchase callbacks each read the flag the
     * other one sets.
     */
    public final Object lock = new Object();
    public ProgressBar progressBar;
    public CountDownTimer countDownTimer;
    /**
     * Set by the timer's onFinish; once true, a later ad-load result returns without cancelling
     * the timer or showing the ad.
     */
    public boolean isTimeOut;
    /**
     * Set when the purchase query reports back, which tells onAdsLoadFinish that it is the second
     * of the two callbacks.
     */
    public boolean isSubscribeRequestDone;
    /**
     * Set when the ad load reports before the purchase query, so onPurchasesUpdated knows the ad
     * result already came and was not acted on.
     */
    public boolean adsFinishedEarly;

    /**
     * Receives the ad load result, where adsLoaded says whether an ad is ready. If purchases are
     * not known yet, it only records the early finish. Otherwise it stops the timer and either
     * shows the ad, with this activity as the dismiss listener, or posts the timeout runnable.
     */
    @Override
    public void onAdsLoadFinish(boolean adsLoaded) {
        synchronized (lock) {
            Log.d("SplashActivity", "onAdsLoadFinish. success = " + adsLoaded + ", isTimeOut = " + isTimeOut + ", isSubscribeRequestDone = " + isSubscribeRequestDone);
            if (isSubscribeRequestDone) {
                // The subscribe request finished first: show the ad unless the user is VIP or the timer already ran out.
                GooglePayManager payManager = GooglePayManager.Companion.getInstance(getApplicationContext());
                if (payManager.isVip) {
                    return;
                }
                if (isTimeOut) {
                    return;
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Progress and navigation work goes through runOnUiThread so it runs on the main
                // thread, whichever thread delivered this callback.
                runOnUiThread(new SplashProgressFullRunnable(this, 2));
                if (adsLoaded) {
                    AdManager.INSTANCE.current().show(this, this);
                } else {
                    runOnUiThread(new SplashTimeoutRunnable(this, 1));
                }
            } else {
                adsFinishedEarly = true;
            }
        }
    }

    /**
     * Opens the guide while the stored app_guide_show value is 0 (also when the key is missing),
     * otherwise the main screen. It skips the transition animation and finishes the splash so back
     * does not return to it.
     */
    public final void openGuideOrMain() {
        Intent intent;
        SharedPreferences shared = ResourceUtils.getEventPreferences(this);
        if (shared.getInt("app_guide_show", 0) == 0) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * Reached when purchases fail after the ad load already reported; replaces the splash with the
     * subscribe screen without animation.
     */
    public final void openVipSubscribe() {
        Intent intent = new Intent(this, VipSubscribeActivity.class);
        startActivity(intent);
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progress_bar);
        // Max 12 matches the timer's twelve one-second ticks, so each tick advances the bar by one
        // step.
        progressBar.setMax(12);

        GooglePayManager payManager = GooglePayManager.Companion.getInstance(getApplicationContext());
        if (payManager.isVip) {
            // Purchases are still refreshed for VIP users, but with no tag or listener, so no
            // splash callback follows and navigation happens immediately.
            payManager.checkConnectedAndQueryPurchases(null, null);
            openGuideOrMain();
        } else {
            RemoteConfig.INSTANCE.get().fetch(this, this);
            // Registered under the tag SplashActivity, the same tag onDestroy removes.
            payManager.checkConnectedAndQueryPurchases("SplashActivity", this);
            AdManager adManager = AdManager.INSTANCE.current();
            Context applicationContext = getApplicationContext();
            // Set before the load starts so the load result can reach this activity; onDestroy
            // clears it again.
            adManager.listener = this;
            loadAd:
            {
                // Load a new app-open ad unless one is loading or a loaded one is younger than four hours.
                if (!adManager.isLoading && !(adManager.appOpenAd != null && new Date().getTime() - adManager.loadTime < 14400000L)) {
                    // Marked before AppOpenAd.load so another pass through this block while the
                    // request is pending skips loading.
                    adManager.isLoading = true;
                    AdRequest request = new AdRequest.Builder().build();
                    Objects.requireNonNull(applicationContext);
                    AdLoadCallback loadCallback = new AdLoadCallback(adManager);
                    AppOpenAd.load(applicationContext, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, 1, loadCallback);
                }
            }
            countDownTimer = new CountDownTimer(12000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: with 9000 ms left the bar shows 12 - 9 = 3. Integer division drops
                    // the remainder, so 9999 ms also gives 3.
                    progressBar.setProgress(12 - (int) (millisUntilFinished / 1000));
                    Log.d("SplashActivity", "Count down timer progress : " + progressBar.getProgress());
                }

                @Override
                public void onFinish() {
                    // Set before the timeout runnable is posted, so an ad result arriving later
                    // sees the timeout and returns.
                    isTimeOut = true;
                    progressBar.setProgress(12);
                    runOnUiThread(new ActionRunnable(SplashActivity.this, 0));
                }
            }.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelled so onFinish cannot post navigation after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Removing both listeners keeps late billing or ad callbacks from reaching this destroyed
        // activity.
        GooglePayManager.Companion.getInstance(getApplicationContext()).removeListener("SplashActivity");
        AdManager.INSTANCE.current().listener = null;
    }

    /**
     * Runs when the remote config fetch ends. Success only changes the log; the activation state
     * read afterwards decides the product details query either way.
     */
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("SplashActivity", "Config params updated: " + task.getResult());
        } else {
            Log.w("SplashActivity", "Fetch failed");
        }
        boolean updated = RemoteConfig.INSTANCE.get().isActivated();
        Log.d("SplashActivity", "fetchAndActivateConfig: " + updated);
        GooglePayManager payManager = GooglePayManager.Companion.getInstance(getApplicationContext());
        payManager.queryProductDetails(updated);
    }

    /**
     * Marks the purchase query done under the lock. On success it posts PurchaseDoneRunnable. On
     * failure it opens the subscribe screen only if the ad load already reported, since otherwise
     * onAdsLoadFinish handles it.
     */
    @Override
    public void onPurchasesUpdated(boolean success, boolean connected) {
        synchronized (lock) {
            Log.d("SplashActivity", "onPurchasesUpdate = " + success);
            isSubscribeRequestDone = true;
            if (success) {
                runOnUiThread(new PurchaseDoneRunnable(this, 0));
            } else {
                // check again whether we should execute callback, this happen when ads load finished before this method.
                if (adsFinishedEarly) {
                    Log.d("SplashActivity", "to start VipSubscribeActivity because Ads is interrupt");
                    openVipSubscribe();
                }
            }
        }
    }

    /**
     * After the app-open ad closes, the next step is posted to the UI thread through
     * DelayedActionRunnable.
     */
    @Override
    public void onAdsDismissed() {
        runOnUiThread(new DelayedActionRunnable(this, 0));
    }
}
