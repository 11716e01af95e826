package app.flow;

import kotlin.coroutines.Continuation;

// Compile-only stand-in for an internal class of kotlinx-coroutines, which code outside the library
// cannot reach or extend (SharedFlowImpl, which the copies name ScenarioViewModel); only the
// members the library copies call.
public final class ScenarioViewModel {
    public long nextIndex;
    public long minIndex;

    public Continuation[] takeContinuations(long index) {
        return new Continuation[0];
    }
}
