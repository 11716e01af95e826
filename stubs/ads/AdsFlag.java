package ads;

/** Compile-only stand-in for an internal of the mobile ads SDK, which no registry serves; only the members that graphics.ResourceUtils names. */
public class AdsFlag {
    public Object get() {
        return Boolean.FALSE;
    }
}
