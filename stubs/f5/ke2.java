package f5;

import java.io.IOException;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public class ke2 {
    public final int a;
    public final de2 b;
    public final Object c;

    public ke2(Object listeners, int index, de2 periodId) {
        this.a = index;
        this.b = periodId;
        this.c = listeners;
    }

    public ke2 a(int index, de2 periodId) {
        return new ke2(c, index, periodId);
    }

    public void b(dh data) {
    }

    public void c(vd2 info, dh data) {
    }

    public void d(vd2 info, dh data) {
    }

    public void e(vd2 info, dh data, IOException e, boolean canceled) {
    }

    public void f(vd2 info, dh data) {
    }
}
