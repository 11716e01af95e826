package ads;

/** Compile-only stand-in for an internal of the mobile ads SDK, which no registry serves; only the members that graphics.ResourceUtils names. */
public final class AdsFlags {
    public static final AdsFlag standardEventFlag = new AdsFlag();
    public static final AdsFlag extendedEventFlag = new AdsFlag();
    public static final AdsFlag specialEventFlag = new AdsFlag();
    public static final AdsFlag lateEventFlag = new AdsFlag();
}
