package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

// Compile-only stand-in for an internal class of kotlinx-coroutines, which code outside the library
// cannot reach or extend (the transform step of combine); only the members the library copies call.
public final class CombineTransform implements Function3 {
    public CombineTransform(Function3 transform, Continuation continuation) {
    }

    @Override
    public Object invoke(Object collector, Object values, Object continuation) {
        return null;
    }
}
