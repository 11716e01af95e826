package f5;

import android.content.Context;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class me0 {
    public me0(ud0 owner, Context context, String name, f4.z3_2 extra) {
    }
}
