package f5;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class bc2 {
    public final int a;
    public final de2 b;
    public final Object c;

    public bc2(Object listeners, int index, de2 periodId) {
        this.a = index;
        this.b = periodId;
        this.c = listeners;
    }

    public bc2 a(int index, de2 periodId) {
        return new bc2(c, index, periodId);
    }
}
