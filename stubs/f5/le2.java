package f5;

import java.io.IOException;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public interface le2 {
    void a(int index, de2 periodId, vd2 info, dh data);

    void b(int index, de2 periodId, dh data);

    void c(int index, de2 periodId, vd2 info, dh data);

    void e(int index, de2 periodId, vd2 info, dh data);

    void f(int index, de2 periodId, vd2 info, dh data, IOException e, boolean canceled);
}
