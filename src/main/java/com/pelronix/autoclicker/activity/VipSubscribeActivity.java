/*
 * Shows the subscription offer and later hands off to the guide or main screen. onCreate wires the
 * consent checkbox, the tappable privacy and terms text and the buttons. On Android O and later it
 * then shows a loading view and fills product details, either from prices the pay manager already
 * holds or after a remote config fetch leads to a product query. Billing results arrive through
 * onProductsLoaded and onPurchasesUpdated and are forwarded to runnables on the UI thread. The
 * back key and ad dismissal both leave through openGuideOrMain.
 */
package com.pelronix.autoclicker.activity;

import kotlin.text.StringsKt;

import ads.AdDismissListener;
import ads.AdUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.scenario2.ClickActionListener;
import app.scenario2.DetailsUpdateRunnable;
import app.scenario2.DialogClickListener;
import app.scenario2.MultiActionClickListener;
import app.scenario2.PrivacyPolicySpan;
import app.scenario2.PurchaseToastRunnable;
import app.scenario2.TermsOfServiceSpan;

import com.pelronix.autoclicker.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.RemoteConfig;

import graphics.ResourceUtils;

import googlepay.BillingListener;
import googlepay.GooglePayManager;
import googlepay.ProductInfo;

import java.util.List;

public final class VipSubscribeActivity extends base.BaseActivity implements BillingListener, AdDismissListener, OnCompleteListener<Boolean> {
    public FrameLayout subscribeBtn;
    public TextView loadingView;
    public TextView checkBox;
    public TextView mainDetailView;
    public TextView subDetailView;

    /**
     * Uses the same routing as the splash screen: the guide while app_guide_show is 0 or unset,
     * otherwise main, then finishes this screen without animation.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_subscribe_layout);

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        subscribeBtn = findViewById(R.id.charge_vip);
        // Disabled first, then set a few lines below from the checkbox state, which starts out
        // selected, so the button ends up enabled.
        subscribeBtn.setEnabled(false);
        loadingView = findViewById(R.id.loading);
        mainDetailView = findViewById(R.id.main_detail);
        subDetailView = findViewById(R.id.sub_detail);

        checkBox = findViewById(R.id.checkbox);
        checkBox.setSelected(true);
        // A selected state picks the solid font face and an unselected one the regular face;
        // selection was just set, so the solid face is used here.
        checkBox.setTypeface(ResourcesCompat.getFont(this, checkBox.isSelected() ? R.font.fa_solid : R.font.fa_regular));

        subscribeBtn.setEnabled(checkBox.isSelected());
        checkBox.setOnClickListener(new MultiActionClickListener(this, 1));

        TextView hintView = findViewById(R.id.agreement_hint);
        SpannableString hintStr = new SpannableString(getString(R.string.vip_hint));
        PrivacyPolicySpan privacySpan = new PrivacyPolicySpan(this);
        TermsOfServiceSpan agreementSpan = new TermsOfServiceSpan(this);
        // Span ranges are character offsets into vip_hint with an exclusive end: 32 to 49 marks 17
        // characters for the privacy link and 54 to 68 marks 14 for the terms link. setSpan throws
        // if the text is shorter than 68 characters.
        hintStr.setSpan(privacySpan, 32, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintStr.setSpan(agreementSpan, 54, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintView.setText(hintStr);
        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight hides the tap selection color.
        hintView.setMovementMethod(LinkMovementMethod.getInstance());
        hintView.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.close_btn).setOnClickListener(new DialogClickListener(this, 0));
        subscribeBtn.setOnClickListener(new ClickActionListener(this, 0));

        // Product loading starts only on Android O and later; on older versions no details are
        // requested and the loading view keeps its layout state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loadingView.setVisibility(View.VISIBLE);

            GooglePayManager payManager = GooglePayManager.Companion.getInstance(getApplicationContext());
            List<ProductInfo> details = payManager.pricingPhases;
            // Prices already held by the pay manager are shown at once. Otherwise the config is
            // fetched first, and onComplete starts the product query.
            if (details != null) {
                runOnUiThread(new DetailsUpdateRunnable(this, details, 0));
            } else {
                RemoteConfig.INSTANCE.get().fetch(this, this);
            }
        }
    }

    /**
     * Maps the last character of a period code to a localized unit name; for example "P1M" ends in
     * M and gives the month string. Any other letter gives an empty string, and StringsKt.last
     * throws on an empty period.
     */
    public final String getPeriodUnitText(String period) {
        String ret = "";
        String unit = String.valueOf(StringsKt.last(period));
        if ("D".equals(unit)) {
            String day = getString(R.string.day);
            ret = day;
        } else if ("W".equals(unit)) {
            String week = getString(R.string.week);
            ret = week;
        } else if ("M".equals(unit)) {
            String month = getString(R.string.month);
            ret = month;
        } else if ("Y".equals(unit)) {
            String year = getString(R.string.year);
            ret = year;
        }
        return ret;
    }

    /**
     * The update goes through runOnUiThread so it runs on the main thread, whichever thread
     * delivered the products.
     */
    @Override
    public void onProductsLoaded(List<ProductInfo> products) {
        runOnUiThread(new DetailsUpdateRunnable(this, products, 0));
    }

    /**
     * Passes only the success flag to PurchaseToastRunnable on the UI thread; connected is not
     * used.
     */
    @Override
    public void onPurchasesUpdated(boolean success, boolean connected) {
        runOnUiThread(new PurchaseToastRunnable(success, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the pay manager listener held under the tag VipSubscribeActivity so later
        // billing callbacks do not reach this destroyed screen.
        GooglePayManager.Companion.getInstance(getApplicationContext()).removeListener("VipSubscribeActivity");
    }

    /**
     * On back, it reports through AdUtils.reporter and routes to the guide or main screen. The key
     * event still goes on to the default handling afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdUtils.reporter.report(getApplicationContext());
            openGuideOrMain();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Once an ad is dismissed, the user leaves the offer for the guide or main screen.
     */
    @Override
    public void onAdsDismissed() {
        openGuideOrMain();
    }

    /**
     * Ignores whether the fetch succeeded and reads only the activation state, which is passed
     * with this activity as listener to connectAndQueryProducts.
     */
    @Override
    public void onComplete(Task<Boolean> task) {
        boolean updated = RemoteConfig.INSTANCE.get().isActivated();
        GooglePayManager payManager = GooglePayManager.Companion.getInstance(getApplicationContext());
        payManager.connectAndQueryProducts(updated, this);
    }

    /**
     * Opens WebActivity with the title and URL under the extras WEB_TITLE and WEB_URL that
     * WebActivity reads; a null url makes WebActivity fail its requireNonNull check.
     */
    public static final void openWebPage(VipSubscribeActivity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        activity.startActivity(intent);
    }
}
