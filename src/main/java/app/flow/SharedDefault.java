/*
 * Singleton zero-argument function that always yields null; CombinedFlow passes it to the combine
 * block as its array factory.
 */
package app.flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedDefault extends Lambda implements Function0 {
    public static final SharedDefault INSTANCE = new SharedDefault();

    public SharedDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        return null;
    }
}
