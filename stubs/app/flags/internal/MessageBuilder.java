package app.flags.internal;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public class MessageBuilder {
    public Object instance;

    public MessageBuilder(Object defaultInstance) {
        this.instance = defaultInstance;
    }

    public void ensureMutable() {
    }
}
