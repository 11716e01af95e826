/*
 * A clickable span for the privacy policy text on the subscription screen. A click opens a web
 * page through VipSubscribeActivity.openWebPage, using the localized privacy policy title and a
 * fixed address. Drawing keeps the span's link styling except the underline.
 */
package app.scenario2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.VipSubscribeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final VipSubscribeActivity activity;

    public PrivacyPolicySpan(VipSubscribeActivity vipSubscribeActivity) {
        this.activity = vipSubscribeActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        VipSubscribeActivity vipSubscribeActivity = this.activity;
        String string = vipSubscribeActivity.getResources().getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.privacy_policy)");
        // The title comes from resources at click time, so it follows the current language, while
        // the address is a constant.
        VipSubscribeActivity.openWebPage(vipSubscribeActivity, string, "https://legal-pages.example/policy.html");
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super applies the link colour and underline first, and only the underline is then
        // switched off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
