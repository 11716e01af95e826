package f5;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class d51 {
    public Loader b;

    public static final class Loader {
        public Object b(bf1 request, ue1 options, u11 context) {
            return null;
        }
    }
}
