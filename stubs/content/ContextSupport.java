package content;

/** Compile-only stand-in for a private lock of androidx.core's ResourcesCompat, which no caller outside it can reach; only the member that graphics.ResourceUtils names. */
public final class ContextSupport {
    public static final Object lock = new Object();
}
