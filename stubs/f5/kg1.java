package f5;

import android.content.Context;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public interface kg1 {
    jg1 a(bg1 format, Context context, vf1 events, f4.l2_2 listener);
}
