package app.flags.internal;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public abstract class Flag {
    public Flag(FlagsContext context, String name, Object defaultValue) {
    }

    public abstract Object parseValue(Object value);

    public String getName() {
        return null;
    }
}
