package app.flags.internal;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public final class Event {
    public static Event defaultInstance() {
        return new Event();
    }

    public static void setTimestampMillis(Event event, long value) {
    }

    public static void setName(Event event, String value) {
    }

    public static void setDurationMillis(Event event, long value) {
    }
}
