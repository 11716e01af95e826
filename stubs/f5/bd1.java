package f5;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class bd1 extends td1 {
    public bd1(jd1 fallback, gd1 loader, Object components, Object extra, vr1 executor) {
    }
}
