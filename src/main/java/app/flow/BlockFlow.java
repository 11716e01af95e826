package app.flow;

import base.Unit;
import coroutines.Continuation;
import functions.Function2;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final Function2<Collector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super Collector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Unchecked cast to the exact type the block is stored as. The wildcard constructor
        // accepts any lambda with compatible bounds.
        this.block = (Function2<Collector<? super T>, Continuation<? super Unit>, Object>) ((Function2) block);
    }
}
