package f5;

import android.content.Context;

import java.util.concurrent.BlockingQueue;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class hk1 {
    public BlockingQueue d;

    public hk1(Context context, String projectId, String type) {
    }

    public static u8_2 a() {
        return null;
    }
}
