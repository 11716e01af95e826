package appset;

import android.content.Context;

// Compile-only stand-in for an internal class of the app-set SDK, which no registry serves; only
// the members the library copies call.
public class AppSetIdStore {
    public Context context;

    public long getExpiryTime() {
        return -1L;
    }
}
