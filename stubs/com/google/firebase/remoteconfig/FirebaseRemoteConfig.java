package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

// Stand-in for Firebase Remote Config, which no registry serves and this machine cannot reach: the
// server's values are the local settings file remote_config.properties in the app's files (none
// when it is absent); fetchAndActivate copies them into the active values, kept in preferences.
public final class FirebaseRemoteConfig {
    private final Context context;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * This stub makes a new instance on each call, whereas Firebase keeps one per app.
     */
    public static FirebaseRemoteConfig getInstance() {
        return new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    }

    /** Completes with true when the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        File settings = new File(context.getFilesDir(), "remote_config.properties");
        if (settings.exists()) {
            try (InputStream in = new FileInputStream(settings)) {
                fetched.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        SharedPreferences active = active();
        Map<String, ?> before = active.getAll();
        SharedPreferences.Editor editor = active.edit().clear();
        for (String key : fetched.stringPropertyNames()) {
            editor.putString(key, fetched.getProperty(key));
        }
        editor.commit();
        return Tasks.forResult(!before.equals(active.getAll()));
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts as true in this stub, whereas Firebase also takes 1, t,
        // yes, y and on.
        return Boolean.parseBoolean(active().getString(key, "false"));
    }

    private SharedPreferences active() {
        return context.getSharedPreferences("remote_config_active", Context.MODE_PRIVATE);
    }
}
