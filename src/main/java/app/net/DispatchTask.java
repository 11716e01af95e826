/*
 * A Runnable that carries a payload object and an integer kind, and runs one of four unrelated
 * jobs chosen by that kind. Kinds 0 to 2 apply a ScreenConfig, forward a DeferredCall's argument
 * to the AdRuntime handler, or clear an expired app set ID. Any other kind records the app moving
 * to the background. The payload's type must match the kind, or the cast in run throws
 * ClassCastException.
 */
package app.net;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import adcore.ObjectHolder;
import adsruntime.AdRuntime;
import appset.AppSetIdStore;
import measurement.BackgroundTransition;
import measurement.MeasurementService;
import measurement.SessionTracker;

import java.util.Objects;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The caller must pair each kind with the payload class cast in its branch.
        switch (kind) {
            case 0: {
                ScreenConfig config = (ScreenConfig) payload;
                Thread.currentThread();
                Objects.requireNonNull(config);
                ((ScreenConfig) payload).apply();
                break;
            }
            case 1: {
                DeferredCall call = (DeferredCall) payload;
                Objects.requireNonNull(call);
                // Only the call's argument is handed to the shared AdRuntime handler.
                AdRuntime.instance.handler.handle(call.argument);
                break;
            }
            case 2: {
                AppSetIdStore appSetStore = (AppSetIdStore) payload;
                long expiry = appSetStore.getExpiryTime();
                // An expiry of -1 means none is set, so entries are cleared only when a real
                // expiry time has passed.
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    Context context = appSetStore.context;
                    // commit returns false when the write fails; the failure is only logged, and
                    // the second removal still runs.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String(
                                        "Failed to clear app set ID generated for App "));
                    }

                    // The last-used time is removed in its own commit, so one of the two entries
                    // can be cleared without the other.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String(
                                        "Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            }
            default: {
                // The launch and shutdown times come from the transition: the shutdown time dates
                // the engagement record and the launch time dates the event.
                BackgroundTransition transition = (BackgroundTransition) payload;
                ObjectHolder owner = transition.owner;
                long launchTime = transition.launchTime;
                long shutdownTime = transition.shutdownTime;

                ((SessionTracker) owner.value).checkOnWorkerThread();
                ((MeasurementService) ((SessionTracker) owner.value).service).getLogger().verbose.log("Application going to the background");
                ((MeasurementService) ((SessionTracker) owner.value).service).getPrefs().inBackground.set(true);

                // The event is logged with an empty parameter bundle.
                Bundle params = new Bundle();
                // When engagement tracking is enabled, the pending timer is cancelled before
                // engagement is recorded up to the shutdown time.
                if (!((MeasurementService) ((SessionTracker) owner.value).service).config.isEngagementDisabled()) {
                    ((SessionTracker) owner.value).engagementTracker.timer.cancel();
                    ((SessionTracker) owner.value).engagementTracker.recordEngagement(false, false, shutdownTime);
                }
                ((MeasurementService) ((SessionTracker) owner.value).service).getEventLogger().logEvent("auto", "_ab", launchTime, params);
                break;
            }
        }
    }
}
