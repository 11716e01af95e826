package f5;

import android.content.Context;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public interface jq0 {
    void g(boolean flag, Context context, xl0 xl0);
}
