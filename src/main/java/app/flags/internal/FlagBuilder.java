package app.flags.internal;

import common.ClientSettings;

public final class FlagBuilder extends MessageBuilder implements MessageOrBuilder {
    /**
     * The settings argument is ignored. Both constructors start from the default Event.
     */
    public FlagBuilder(ClientSettings clientSettings) {
        super(Event.defaultInstance());
    }

    public FlagBuilder() {
        super(Event.defaultInstance());
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public final FlagBuilder setTimestampMillis(long j) {
        ensureMutable();
        Event.setTimestampMillis((Event) this.instance, j);
        return this;
    }

    public final FlagBuilder setName(String str) {
        ensureMutable();
        Event.setName((Event) this.instance, str);
        return this;
    }

    public final FlagBuilder setDurationMillis(long j) {
        ensureMutable();
        Event.setDurationMillis((Event) this.instance, j);
        return this;
    }
}
