package ads;

/** Compile-only stand-in for an internal of the mobile ads SDK, which no registry serves; only the members that graphics.ResourceUtils names. */
public final class AdsStrings {
    public static boolean isUsable(String value) {
        return value != null && !value.isEmpty();
    }
}
