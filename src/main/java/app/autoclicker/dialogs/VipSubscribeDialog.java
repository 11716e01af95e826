/*
 * Shows the VIP subscription offer as a dialog and connects it to GooglePayManager for product and
 * purchase results. onCreateDialog builds the views and click handlers, and stores the view
 * references that onStart later uses. onStart either replays products the manager already holds or
 * asks it to connect and query, passing this dialog as the listener. Both billing callbacks hand
 * their work to the activity's UI thread. onDestroy detaches from the manager before running the
 * dismiss callback.
 */
package app.autoclicker.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.WebActivity;
import com.pelronix.autoclicker.views.DialogScrollView;

import androidx.core.content.res.ResourcesCompat;
import googlepay.GooglePayManager;
import googlepay.BillingListener;
import googlepay.ProductInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import config.RemoteConfig;
import app.scenario2.ClickActionListener;
import app.scenario2.CloseOrSubscribeClickListener;
import app.scenario2.PurchaseResultRunnable;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

/**
 * Bottom-sheet dialog offering the VIP subscription. It receives product and purchase results as a
 * BillingListener and unregisters under the key "VipSubscribeDialog" in onDestroy.
 */
public final class VipSubscribeDialog extends DialogFragment implements BillingListener {
    public static final int FLAG_NONE = 0;
    /**
     * Invoked as the last step of onDestroy, whether or not the manager could be detached.
     */
    public final Function0<Unit> onDismiss;
    public final Function1<Boolean, Unit> onResult;
    /**
     * Only read once, in onCreateDialog, to size the scroll view.
     */
    public final int decorHeight;
    /**
     * The view fields stay null until onCreateDialog runs, and onStart dereferences loadingText,
     * so they rely on the DialogFragment building its dialog before onStart.
     */
    public TextView loadingText;
    public FrameLayout subscribeBtn;
    public TextView mainDetail;
    public TextView subDetail;
    public TextView checkBox;

    /**
     * decorHeight is handed to the scroll view so it can size against the window decor. onDismiss
     * runs after onDestroy has detached from GooglePayManager.
     */
    public VipSubscribeDialog(int decorHeight, Function1<? super Boolean, Unit> onResult, Function0<Unit> onDismiss) {
        this.decorHeight = decorHeight;
        // The unchecked cast is harmless, because a function that accepts any supertype of Boolean
        // also accepts a Boolean.
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.onDismiss = onDismiss;
    }

    /**
     * Opens an in-app web page titled with the given string; requireContext throws
     * IllegalStateException if the dialog is no longer attached.
     */
    public static final void openWebPage(VipSubscribeDialog dialog, String title, String url) {
        Objects.requireNonNull(dialog);
        Intent intent = new Intent(dialog.requireContext(), WebActivity.class);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(268435456);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        dialog.requireContext().startActivity(intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's XML layout params are not applied
        // until the dialog hosts the view.
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_vip_subscribe_layout, null);
        ((DialogScrollView) rootView.findViewById(R.id.scroll_view)).setDecorViewHeight(this.decorHeight);
        View view = rootView.findViewById(R.id.charge_vip);
        this.subscribeBtn = (FrameLayout) view;
        view.setEnabled(false);
        view = rootView.findViewById(R.id.loading);
        this.loadingText = (TextView) view;
        view = rootView.findViewById(R.id.main_detail);
        this.mainDetail = (TextView) view;
        view = rootView.findViewById(R.id.sub_detail);
        this.subDetail = (TextView) view;
        view = rootView.findViewById(R.id.checkbox);
        this.checkBox = (TextView) view;
        view.setSelected(true);
        this.checkBox.setTypeface(this.getCheckIconTypeface(this.checkBox.isSelected()));
        this.subscribeBtn.setEnabled(this.checkBox.isSelected());
        this.checkBox.setOnClickListener(new ClickActionListener(this, 2));
        TextView hintView = (TextView) rootView.findViewById(R.id.agreement_hint);
        SpannableString hintText = new SpannableString(this.getString(R.string.vip_hint));
        // Opens the privacy page with the localized privacy_policy title.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                VipSubscribeDialog dialog = VipSubscribeDialog.this;
                String title = dialog.getResources().getString(R.string.privacy_policy);
                VipSubscribeDialog.openWebPage(dialog, title, "https://legal.example/policy.html");
            }

            // super keeps the link colour, and the next call removes the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                VipSubscribeDialog dialog = VipSubscribeDialog.this;
                String title = dialog.getResources().getString(R.string.terms_of_service);
                VipSubscribeDialog.openWebPage(dialog, title, "https://legal.example/terms.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Fixed character ranges of the two links inside the vip_hint text
        hintText.setSpan(privacySpan, 32, 49, 33);
        hintText.setSpan(termsSpan, 54, 68, 33);
        hintView.setText(hintText);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        hintView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so a tapped link gets no tinted
        // background.
        hintView.setHighlightColor(0);
        View loadingBarView = rootView.findViewById(R.id.ads_loading_bar);
        ProgressBar loadingBar = (ProgressBar) loadingBarView;
        TextView closeBtn = (TextView) rootView.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new DismissClickListener(this));
        // This is the same view as subscribeBtn, because both look up R.id.charge_vip.
        FrameLayout chargeVip = (FrameLayout) rootView.findViewById(R.id.charge_vip);
        chargeVip.setOnClickListener(new CloseOrSubscribeClickListener(this, 1));
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        // The inflated view is the AlertDialog's whole content.
        // Setting mView with mViewLayoutResId 0 makes the AlertDialog use the inflated view as its
        // whole content.
        builder.setView(rootView);
        Dialog dialog = builder.create();
        // Only touches outside the dialog are ignored; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        // Each window call fetches and null-checks the window again before changing animation,
        // background and gravity.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimBottom);
        }

        window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setGravity(80);
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        // The context is null once the fragment is detached, and then the manager keeps its
        // pending callback and this listener.
        super.onDestroy();
        Context context = this.getContext();
        if (context != null) {
            GooglePayManager.Companion companion = GooglePayManager.Companion;
            Context appContext = context.getApplicationContext();
            companion.getInstance(appContext).pendingCallback = null;
            appContext = context.getApplicationContext();
            companion.getInstance(appContext).removeListener("VipSubscribeDialog");
        }

        this.onDismiss.invoke();
    }

    @Override
    public void onProductsLoaded(List<ProductInfo> pricingPhases) {
        // With no activity the product list is dropped; the next onStart reuses the cached list or
        // queries again.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DeferredTask(this, pricingPhases, 0));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        this.loadingText.setVisibility(View.VISIBLE);
        // The remote activation flag only matters when products have to be queried.
        boolean enabled = RemoteConfig.INSTANCE.get().isActivated();
        Context context = this.getContext();
        if (context != null) {
            GooglePayManager.Companion companion = GooglePayManager.Companion;
            Context appContext = context.getApplicationContext();
            // Reuse the already loaded products, otherwise query them
            List<ProductInfo> pricingPhases = companion.getInstance(appContext).pricingPhases;
            if (pricingPhases != null) {
                // This call comes from onStart on the UI thread, and runOnUiThread then runs the
                // task immediately instead of posting it.
                this.onProductsLoaded(pricingPhases);
            } else {
                appContext = context.getApplicationContext();
                // This dialog is passed as the BillingListener, so the results come back through
                // onProductsLoaded and onPurchasesUpdated.
                companion.getInstance(appContext).connectAndQueryProducts(enabled, this);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(boolean success, boolean restored) {
        Activity activity = this.getActivity();
        if (activity != null) {
            // Only the success flag reaches the runnable; the restored flag is ignored.
            activity.runOnUiThread(new PurchaseResultRunnable(success, this));
        }

    }

    /**
     * Maps a billing period to a unit label by its last character only. For example, "P1M" ends in
     * "M" and gives the month string, while "P3D" gives the day string and drops the 3. An unknown
     * suffix gives an empty string, and an empty period throws NoSuchElementException from
     * StringsKt.last.
     */
    public final String getPeriodLabel(String period) {
        String unit = String.valueOf(StringsKt.last(period));
        String label;
        if (Intrinsics.areEqual("D", unit)) {
            label = this.getString(R.string.day);
        } else if (Intrinsics.areEqual("W", unit)) {
            label = this.getString(R.string.week);
        } else if (Intrinsics.areEqual("M", unit)) {
            label = this.getString(R.string.month);
        } else {
            if (!Intrinsics.areEqual("Y", unit)) {
                return "";
            }

            label = this.getString(R.string.year);
        }

        return label;
    }

    /**
     * Returns the solid icon font for a checked box and the regular one otherwise, or null when
     * the fragment has no context.
     */
    public final Typeface getCheckIconTypeface(boolean selected) {
        Context context;
        int fontRes;
        if (selected) {
            context = this.getContext();
            if (context == null) {
                return null;
            }

            fontRes = R.font.fa_solid;
        } else {
            context = this.getContext();
            if (context == null) {
                return null;
            }

            fontRes = R.font.fa_regular;
        }

        return ResourcesCompat.getFont(context, fontRes);
    }
}
