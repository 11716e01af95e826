package app.net;

import f5.q60;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class c1_2 {
    public final Object a = new Object();
    public q60 p;

    public q60 e() {
        return p;
    }
}
