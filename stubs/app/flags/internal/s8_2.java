package app.flags.internal;

import java.util.Iterator;

// Compile-only stand-in for an internal class of the mobile ads SDK (an empty iterable) (ExoPlayer,
// Guava and Volley as bundled in it included), which no registry serves; only the members the
// library copies call.
public final class s8_2 implements Iterable {
    @Override
    public Iterator iterator() {
        return new r8_2();
    }
}
