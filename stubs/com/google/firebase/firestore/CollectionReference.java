package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for a Cloud Firestore collection (see FirebaseFirestore): add stores the fields as
// <folder>/<id>.json off the main thread; the task fails when the file can't be written.
public final class CollectionReference {
    private static final Executor WRITER = Executors.newSingleThreadExecutor();
    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final File folder;

    CollectionReference(File folder) {
        this.folder = folder;
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        String json = new JSONObject(data).toString();
        return Tasks.call(WRITER, () -> {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            Files.write(new File(folder, id + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
            // Only the id is kept here, whereas Firestore's DocumentReference also has its path
            // and read, write and delete calls.
            return new DocumentReference(id.toString());
        });
    }
}
