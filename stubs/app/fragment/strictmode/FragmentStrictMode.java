package app.fragment.strictmode;

// Compile-only stand-in for androidx.fragment's FragmentStrictMode, which the served fragment 1.3.6
// does not have yet (its Policy's listener is private); only the members the library copies call.
public final class FragmentStrictMode {
    public static final class Policy {
        public OnViolationListener listener;
    }

    public interface OnViolationListener {
        void onViolation(FragmentViolation violation);
    }
}
