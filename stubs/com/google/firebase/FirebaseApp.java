package com.google.firebase;

import android.content.Context;

// Stand-in for the Firebase app handle, which no registry serves: it only hands the running app's
// context to the Firestore and Remote Config stand-ins, as Firebase's start-up provider would.
public final class FirebaseApp {
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * This stub builds a new instance on each call, whereas Firebase returns one shared default
     * app.
     */
    public static FirebaseApp getInstance() {
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new FirebaseApp((Context) application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
    }

    public Context getApplicationContext() {
        return context;
    }
}
