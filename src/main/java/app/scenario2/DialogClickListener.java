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

import eventloop.i0_2;
import eventloop.l_2;

import com.pelronix.autoclicker.activity.VipSubscribeActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import ads.AdUtils;

import f5.k4_2;

import googlepay.GooglePayManager;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.FeedbackFailureCallback;
import app.autoclicker.dialogs.FeedbackSuccessCallback;

import k9.Pair;

import v.d_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Click handler for two screens. kind 0 closes the subscribe activity; any other kind stores the
 * feedback dialog's text in Firestore.
 */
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
                int i = VipSubscribeActivity.INITIAL_VALUE;
                d_2.i(this$0, "this$0");
                AdUtils helper = AdUtils.reporter;
                Context applicationContext = this$0.getApplicationContext();
                d_2.h(applicationContext, "applicationContext");
                // The hook runs on every close. It runs a second time below when the user has no VIP
                // status.
                helper.report(applicationContext);
                Log.e("VipSubscribeActivity", d_2.n("VipSubscribeActivity closeBtn = ", Integer.valueOf(-1)));
                GooglePayManager.Companion companion = GooglePayManager.Companion;
                Context applicationContext2 = this$0.getApplicationContext();
                d_2.h(applicationContext2, "applicationContext");
                GooglePayManager googlePayManager = companion.getInstance(applicationContext2);
                if (!googlePayManager.isVip) {
                    Context applicationContext3 = this$0.getApplicationContext();
                    d_2.h(applicationContext3, "applicationContext");
                    helper.report(applicationContext3);
                }
                // Navigation happens whether or not the user is VIP.
                this$0.openGuideOrMain();
                return;
            default:
                FeedbackDialog this$02 = (FeedbackDialog) this.target;
                int i2 = FeedbackDialog.NO_FLAGS;
                d_2.i(this$02, "this$0");
                EditText editText = this$02.textEdit;
                if (editText == null) {
                    d_2.o("feedbackEdit");
                    throw null;
                }
                String obj = editText.getText().toString();
                // Empty text does nothing: no control is disabled and no write is made.
                if (!TextUtils.isEmpty(obj)) {
                    // While the write is pending, the progress bar shows and the text field and
                    // all three buttons are disabled. Outside taps also no longer cancel the
                    // dialog, so the text cannot be submitted again until the callbacks run.
                    ProgressBar progressBar = this$02.progressBar;
                    if (progressBar == null) {
                        d_2.o("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(0);
                    EditText editText2 = this$02.textEdit;
                    if (editText2 == null) {
                        d_2.o("feedbackEdit");
                        throw null;
                    }
                    editText2.setEnabled(false);
                    TextView textView = this$02.submitButton;
                    if (textView == null) {
                        d_2.o("submitBtn");
                        throw null;
                    }
                    textView.setEnabled(false);
                    TextView textView2 = this$02.closeButton;
                    if (textView2 == null) {
                        d_2.o("closeBtn");
                        throw null;
                    }
                    textView2.setEnabled(false);
                    TextView textView3 = this$02.cancelButton;
                    if (textView3 == null) {
                        d_2.o("cancelBtn");
                        throw null;
                    }
                    textView3.setEnabled(false);
                    Dialog dialog = this$02.x0;
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    // The version name and code fall back to an empty name and 0 when the dialog
                    // has no context or the package lookup throws.
                    String str = "";
                    long j = 0;
                    Context context = this$02.I();
                    if (context != null) {
                        PackageManager packageManager = context.getPackageManager();
                        d_2.h(packageManager, "it.packageManager");
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                            d_2.h(packageInfo, "manager.getPackageInfo(it.packageName, 0)");
                            String str2 = packageInfo.versionName;
                            d_2.h(str2, "info.versionName");
                            str = str2;
                            // getLongVersionCode exists from API 28; older releases only offer the
                            // int versionCode.
                            j = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // The date has day precision only and uses the device's default time zone and
                    // locale.
                    String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    Long valueOf = Long.valueOf(j);
                    String str3 = Build.MODEL;
                    // These five keys become the fields of the stored document.
                    Pair[] entries = {new Pair<>("version", str), new Pair<>("versionCode", valueOf), new Pair<>("model", str3), new Pair<>("content", obj), new Pair<>("date", format)};
                    HashMap data = new HashMap(i0_2.s(entries.length));
                    for (Pair pair : entries) {
                        data.put(pair.s, pair.t);
                    }
                    // Store the feedback as a new document with a random id in the "feedback" collection
                    d7.f_2 app = d7.f_2.b();
                    app.a();
                    com.google.firebase.firestore.d_2 component = app.d.a(com.google.firebase.firestore.d_2.class);
                    l_2.e(component, "Firestore component is not present.");
                    FirebaseFirestore firebaseFirestore;
                    // The default instance is looked up and created under the component lock.
                    // Concurrent callers therefore share one FirebaseFirestore.
                    synchronized (component) {
                        firebaseFirestore = component.a.get("(default)");
                        if (firebaseFirestore == null) {
                            firebaseFirestore = FirebaseFirestore.a(component.c, component.b, component.d, component.e, "(default)", component, component.f);
                            component.a.put("(default)", firebaseFirestore);
                        }
                    }
                    // Double-checked locking builds the client once, on first use, from the
                    // instance's settings and providers. Later writes reuse it.
                    if (firebaseFirestore.i == null) {
                        synchronized (firebaseFirestore.b) {
                            if (firebaseFirestore.i == null) {
                                y7.f_2 databaseId = firebaseFirestore.b;
                                String persistenceKey = firebaseFirestore.c;
                                com.google.firebase.firestore.c_2 settings = firebaseFirestore.h;
                                String host = settings.a;
                                boolean sslEnabled = settings.b;
                                v7.f_2 databaseInfo = new v7.f_2(databaseId, persistenceKey, host, sslEnabled);
                                Context appContext = firebaseFirestore.a;
                                androidx.activity.result.c_2 authProvider = firebaseFirestore.d;
                                androidx.activity.result.c_2 appCheckProvider = firebaseFirestore.e;
                                c8.b_2 asyncQueue = firebaseFirestore.f;
                                b8.r metadataProvider = firebaseFirestore.j;
                                firebaseFirestore.i = new v7.n(appContext, databaseInfo, settings, authProvider, appCheckProvider, asyncQueue, metadataProvider);
                            }
                        }
                    }
                    // "feedback" is one segment. Collection paths need an odd count and document
                    // paths an even one, so this check passes.
                    y7.q_2 collectionPath = y7.q_2.v("feedback");
                    v7.x_2 query = v7.x_2.a(collectionPath);
                    if (collectionPath.q() % 2 != 1) {
                        throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                                + collectionPath.g() + " has " + collectionPath.q());
                    }
                    Random random = c8.p_2.a;
                    StringBuilder builder = new StringBuilder();
                    // 20 characters from a 62-letter alphabet give 62^20, about 7 x 10^35,
                    // possible ids. A collision with an existing document is therefore very
                    // unlikely.
                    for (int k = 0; k < 20; k++) {
                        builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                                .charAt(c8.p_2.a.nextInt(62)));
                    }
                    String documentId = builder.toString();
                    l_2.e(documentId, "Provided document path must not be null.");
                    // Appending the id gives feedback/<id>, two segments, which passes the
                    // even-count check below.
                    y7.q_2 documentPath = (y7.q_2) query.e.f(y7.q_2.v(documentId));
                    if (documentPath.q() % 2 != 0) {
                        throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                                + documentPath.g() + " has " + documentPath.q());
                    }
                    y7.j_2 documentKey = new y7.j_2(documentPath);
                    com.google.firebase.firestore.a_2 documentRef = new com.google.firebase.firestore.a_2(documentKey, firebaseFirestore);
                    t7.j_2 options = t7.j_2.c;
                    l_2.e(options, "Provided options must not be null.");
                    k4_2 parsed;
                    // Merge branch: the data is parsed in MergeSet mode and the write carries a
                    // field mask.
                    if (options.a) {
                        t7.l_2 reader = firebaseFirestore.g;
                        z7.d_2 fieldMask = options.b;
                        Objects.requireNonNull(reader);
                        v7.e0_2 source = v7.e0_2.MergeSet;
                        k1.c_2 accumulator = new k1.c_2(source);
                        y7.p_2 value = reader.a(data, accumulator.g());
                        // An explicit mask must be covered by the data and narrows the transforms.
                        // Without a mask, the mask is built from whatever was parsed.
                        if (fieldMask != null) {
                            // Every masked field has to appear in the data or in one of its transforms
                            for (y7.n path : fieldMask.a) {
                                // A masked path counts as covered if it matches a parsed field or
                                // a transform's path. Otherwise parsing fails with
                                // IllegalArgumentException.
                                boolean covered = false;
                                Iterator iterator = ((Set) accumulator.u).iterator();
                                while (iterator.hasNext()) {
                                    if (path.n((y7.n) iterator.next())) {
                                        covered = true;
                                        break;
                                    }
                                }
                                if (!covered) {
                                    Iterator iterator1 = ((ArrayList) accumulator.v).iterator();
                                    while (iterator1.hasNext()) {
                                        if (path.n(((z7.e_2) iterator1.next()).a)) {
                                            covered = true;
                                            break;
                                        }
                                    }
                                }
                                if (!covered) {
                                    throw new IllegalArgumentException("Field '" + path.g()
                                            + "' is specified in your field mask but not in your input data.");
                                }
                            }
                            // Only transforms lying under some masked path are kept.
                            ArrayList list = new ArrayList<>();
                            for (z7.e_2 transform : (ArrayList<z7.e_2>) accumulator.v) {
                                y7.n transformPath = transform.a;
                                for (y7.n maskPath : fieldMask.a) {
                                    if (maskPath.n(transformPath)) {
                                        list.add(transform);
                                        break;
                                    }
                                }
                            }
                            List transforms = Collections.unmodifiableList(list);
                            parsed = new k4_2(value, fieldMask, transforms);
                        } else {
                            // Without an explicit mask, every field found while parsing becomes
                            // the mask.
                            Set fields = (Set) accumulator.u;
                            z7.d_2 accumulatedMask = new z7.d_2(fields);
                            List transforms = Collections.unmodifiableList((ArrayList) accumulator.v);
                            parsed = new k4_2(value, accumulatedMask, transforms);
                        }
                    } else {
                        // Set branch: the data is parsed in Set mode and the result carries no
                        // mask.
                        t7.l_2 reader = firebaseFirestore.g;
                        Objects.requireNonNull(reader);
                        v7.e0_2 source = v7.e0_2.Set;
                        k1.c_2 accumulator = new k1.c_2(source);
                        y7.p_2 value = reader.a(data, accumulator.g());
                        List transforms = Collections.unmodifiableList((ArrayList) accumulator.v);
                        parsed = new k4_2(value, null, transforms);
                    }
                    v7.n client = documentRef.b.i;
                    y7.j_2 key = documentRef.a;
                    z7.m_2 precondition = z7.m_2.c;
                    z7.d_2 parsedMask = (z7.d_2) parsed.t;
                    z7.f_2 mutation;
                    // With a mask, z7.l_2 is built with the mask. Without one, z7.o_2 gets only
                    // the value, precondition and transforms.
                    if (parsedMask != null) {
                        y7.p_2 parsedValue = (y7.p_2) parsed.s;
                        List parsedTransforms = (List) parsed.u;
                        mutation = new z7.l_2(key, parsedValue, parsedMask, precondition, parsedTransforms);
                    } else {
                        y7.p_2 parsedValue = (y7.p_2) parsed.s;
                        List parsedTransforms = (List) parsed.u;
                        mutation = new z7.o_2(key, parsedValue, precondition, parsedTransforms);
                    }
                    // The whole feedback submission is a single mutation.
                    List mutations = Collections.singletonList(mutation);
                    synchronized (client.d.a) {}
                    s5.j_2 completionSource = new s5.j_2<>();
                    // The mutations are handed to client.d together with completionSource. The
                    // outcome arrives through the task below rather than as a return value.
                    client.d.b(new v7.l_2(client, mutations, completionSource));
                    s5.y task = completionSource.a;
                    Executor executor = c8.h.b;
                    // Success and failure reach the dialog through the callbacks chained on the
                    // task. The dialog's controls stay disabled until one of them runs.
                    task.h(executor, c8.p_2.b).h(executor, new FeedbackSuccessCallback(documentRef)).g(new FeedbackSuccessCallback(this$02)).e(new FeedbackFailureCallback(this$02));
                    return;
                }
                return;
        }
    }
}
