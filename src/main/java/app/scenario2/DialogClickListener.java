/*
 * Handles clicks on two buttons, picked by kind. Kind 0 closes VipSubscribeActivity: it reports
 * through AdUtils and then goes on to the guide or main screen. Any other kind submits
 * FeedbackDialog's text: it locks the dialog's inputs, gathers the app version, device model and
 * current date, and writes them with the text as one Firestore document. Success and failure go to
 * the two callback classes, each of which receives the dialog.
 */
package app.scenario2;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.collections.MapsKt;

import com.pelronix.autoclicker.activity.VipSubscribeActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import ads.AdUtils;

import googlepay.GooglePayManager;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.FeedbackFailureCallback;
import app.autoclicker.dialogs.FeedbackSuccessCallback;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                VipSubscribeActivity this$0 = (VipSubscribeActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // reporter is read as a static field of AdUtils, and each report call below is
                // given the application context rather than the activity.
                AdUtils helper = AdUtils.reporter;
                Context applicationContext = this$0.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // The hook runs on every close. It runs a second time below when the user has no VIP
                // status.
                helper.report(applicationContext);
                // The logged value is the constant -1, so this line reflects no state.
                Log.e("VipSubscribeActivity", Intrinsics.stringPlus("VipSubscribeActivity closeBtn = ", Integer.valueOf(-1)));
                GooglePayManager.Companion companion = GooglePayManager.Companion;
                Context applicationContext2 = this$0.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                GooglePayManager googlePayManager = companion.getInstance(applicationContext2);
                if (!googlePayManager.isVip) {
                    Context applicationContext3 = this$0.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
                    helper.report(applicationContext3);
                }
                // Navigation happens whatever the VIP status is.
                this$0.openGuideOrMain();
                return;
            default:
                FeedbackDialog this$02 = (FeedbackDialog) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                EditText editText = this$02.textEdit;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackEdit");
                    throw null;
                }
                // The text is read once here, and this same string is both checked below and
                // stored as content.
                String obj = editText.getText().toString();
                // Only an empty entry is ignored: nothing is shown or locked, and nothing is
                // written. Text made only of spaces is not empty and is sent.
                if (!TextUtils.isEmpty(obj)) {
                    ProgressBar progressBar = this$02.progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    // The spinner is shown and the edit field and all three buttons are disabled,
                    // so there is no resubmitting and no pressing close or cancel while the write
                    // is pending. Outside taps are turned off below.
                    progressBar.setVisibility(0);
                    EditText editText2 = this$02.textEdit;
                    if (editText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackEdit");
                        throw null;
                    }
                    editText2.setEnabled(false);
                    TextView textView = this$02.submitButton;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submitBtn");
                        throw null;
                    }
                    textView.setEnabled(false);
                    TextView textView2 = this$02.closeButton;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closeBtn");
                        throw null;
                    }
                    textView2.setEnabled(false);
                    TextView textView3 = this$02.cancelButton;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cancelBtn");
                        throw null;
                    }
                    textView3.setEnabled(false);
                    // getDialog() may return null, so outside-tap cancelling is only changed when
                    // a dialog exists.
                    Dialog dialog = this$02.getDialog();
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    // These defaults are sent when the context is null or the package lookup
                    // fails: an empty version name and version code 0.
                    String str = "";
                    long j = 0;
                    Context context = this$02.getContext();
                    if (context != null) {
                        PackageManager packageManager = context.getPackageManager();
                        Intrinsics.checkNotNullExpressionValue(packageManager, "it.packageManager");
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                            Intrinsics.checkNotNullExpressionValue(packageInfo, "manager.getPackageInfo(it.packageName, 0)");
                            String str2 = packageInfo.versionName;
                            Intrinsics.checkNotNullExpressionValue(str2, "info.versionName");
                            str = str2;
                            // getLongVersionCode exists from API 28. Older devices fall back to
                            // the int versionCode, which widens to long.
                            j = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // The pattern has no zone, so the date uses the device's default locale and
                    // time zone, at day precision in year-month-day order.
                    String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    Long valueOf = Long.valueOf(j);
                    String str3 = Build.MODEL;
                    // Each pair becomes one field of the stored document: the version name, the
                    // version code as a Long, the device model, the typed text and the date
                    // string.
                    Pair[] entries = {new Pair<>("version", str), new Pair<>("versionCode", valueOf), new Pair<>("model", str3), new Pair<>("content", obj), new Pair<>("date", format)};
                    // mapCapacity sizes the HashMap for the five entries so the copy loop does not
                    // resize it. A repeated key would overwrite the earlier entry, but the five
                    // keys here are distinct.
                    HashMap data = new HashMap(MapsKt.mapCapacity(entries.length));
                    for (Pair pair : entries) {
                        data.put(pair.getFirst(), pair.getSecond());
                    }
                    // Store the feedback as a new document with a random id in the "feedback" collection
                    FirebaseFirestore.getInstance().collection("feedback").add(data)
                            .addOnSuccessListener(new FeedbackSuccessCallback(this$02))
                            .addOnFailureListener(new FeedbackFailureCallback(this$02));
                    return;
                }
                return;
        }
    }
}
