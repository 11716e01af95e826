package b8;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public class a_2 {
    public static int s_3;
    public x_2 i;

    public boolean c() {
        return false;
    }

    public void f(Object message) {
    }

    public static class c_2 {
        public a_2 this$0;
    }
}
