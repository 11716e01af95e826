package app.flags.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Compile-only stand-in for an internal class of the mobile ads SDK (an empty iterator) (ExoPlayer,
// Guava and Volley as bundled in it included), which no registry serves; only the members the
// library copies call.
public final class r8_2 implements Iterator {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
