package f5;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class ie0 {
    public ie0(ud0 owner, je0 module, Long time, String name) {
    }
}
