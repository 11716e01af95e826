/*
 * Contract for an app-level settings store with typed accessors for counters, timestamps, consent
 * and opt-out state, plus free-form string entries. toJson exposes the whole store as a single
 * JSONObject, and clear empties it.
 */
package app.net;

import adcore.ConsentState;

import org.json.JSONObject;

public interface AppSettings {
    boolean isOptedOut();

    int getVersionCode();

    long getFirstRunTime();

    int getLaunchCount();

    long getLastSyncTime();

    ConsentState getConsentState();

    long getInstallTime();

    void setVersionCode(int versionCode);

    void setLaunchCount(int launchCount);

    String getStringValue(String key);

    void setOptedOut(boolean optedOut);

    void putStringValue(String key, String value);

    JSONObject toJson();

    void setFirstRunTime(long time);

    /**
     * Consent is written as a boolean but read back through getConsentState as a ConsentState.
     */
    void setConsentGiven(boolean given);

    void setLastSyncTime(long time);

    void setSessionCount(int count);

    void clear();

    /**
     * Takes both a string value and a boolean flag under a single key.
     */
    void putFlag(String key, String value, boolean flag);

    void setInstallTime(long time);

    void setDebugMode(boolean debug);

    void setRetryCount(int count);

    int getSessionCount();
}
