package app.flags.internal;

import java.util.function.Supplier;

/** Compile-only stand-in for an internal of the Google measurement SDK, which no registry serves; only the members that graphics.ResourceUtils names. */
public final class FeatureFlags {
    public static final Supplier<FeatureFlags> SUPPLIER = FeatureFlags::new;

    public Object value() {
        return null;
    }
}
