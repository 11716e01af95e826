/*
 * A singleton over the default FirebaseRemoteConfig instance; get returns this same object.
 */
package config

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote settings: fetch brings the latest values in and tells the listener on the
 * activity's thread; isActivated is the flag that offers the yearly plan first.
 */
object RemoteConfig {
    private const val KEY_OFFER_YEARLY = "offer_yearly_plan"

    fun get(): RemoteConfig = this

    fun fetch(activity: Activity, listener: OnCompleteListener<Boolean>) {
        // Fetched values are activated in the same call. Tying the listener to the activity drops
        // it when the activity stops.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(activity, listener)
    }

    /**
     * Reads the last activated value; before any activation it gives the default, which is false
     * unless defaults are set elsewhere.
     */
    fun isActivated(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(KEY_OFFER_YEARLY)
}
