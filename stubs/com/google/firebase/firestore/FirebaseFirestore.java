package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.io.File;

// Stand-in for Cloud Firestore, which no registry serves and this machine cannot reach: each
// collection is a folder under the app's files, each added document a JSON file named by its id.
public final class FirebaseFirestore {
    private final File root;

    private FirebaseFirestore(File root) {
        this.root = root;
    }

    /**
     * This stub makes a new instance per call, whereas Firestore shares one per app.
     */
    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firestore"));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(root, collectionPath));
    }
}
