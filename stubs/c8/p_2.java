package c8;

import java.util.Random;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public final class p_2 {
    public static final Random a = new Random();
}
