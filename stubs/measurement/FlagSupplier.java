package measurement;

/** Compile-only stand-in for an internal of the Google measurement SDK, which no registry serves; only the members that graphics.ResourceUtils names. */
public interface FlagSupplier {
    Object get();
}
