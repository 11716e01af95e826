package app.flags.internal;

import java.util.HashMap;
import java.util.Map;

public final class PropertyCache {
    /**
     * This is a plain unsynchronized HashMap with untyped keys and values.
     */
    public final Map map = new HashMap<>();
}
