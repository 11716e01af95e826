/*
 * Default platform hooks: the lifecycle callbacks do nothing, the volume level and the error code
 * are fixed values, and the network type is read from the telephony service.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import adcore.AdTracker;
import adcore.AdWebView;
import adcore.AdWebViewClient;

import java.io.InputStream;
import java.util.Map;

public class PlatformHooks {
    /**
     * The source argument is accepted but not stored.
     */
    public PlatformHooks(androidx.emoji2.text.m_2 source) {
        super();
    }

    public void onActivityAttached(Activity activity) {
    }

    public void onInit(Context context) {
    }

    /**
     * Always reports 0, whatever the manager holds.
     */
    public int getVolumeLevel(AudioManager manager) {
        return 0;
    }

    public AdWebViewClient createSession(AdWebView webView, AdTracker tracker, boolean flag) {
        throw null;
    }

    public boolean shouldHandleConfigChange(Activity activity, Configuration configuration) {
        throw null;
    }

    public int getNetworkType2(Context context) {
        // The context must provide the "phone" service, or the cast result is null and the call
        // throws NullPointerException.
        TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
        return manager.getNetworkType();
    }

    public int getDefaultErrorCode(Context context, TelephonyManager manager) {
        // Returns 1001 for every context and manager.
        return 1001;
    }

    public int getMode() {
        throw null;
    }

    public WebResourceResponse createResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map headers, InputStream data) {
        throw null;
    }

    public CookieManager getCookieManager(Context context) {
        throw null;
    }
}
