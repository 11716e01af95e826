package f5;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class v60 {
    public Object e;
    public Object f;

    public Object c() {
        return null;
    }
}
