/*
 * Tracks one subscriber's position in the shared flow held by ScenarioViewModel: index is -1 while
 * the slot is free and otherwise the next value index to read. Allocation takes the flow's
 * nextIndex, and freeing clears the slot and returns whatever continuations the flow hands back
 * for the old index.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import flowinternal.SharedFlowSlot;

public final class SlotTracker extends SharedFlowSlot {
    public long index = -1L;
    public Continuation<? super Unit> continuation;

    @Override
    public boolean tryAllocate(Object obj) {
        boolean allocated;
        ScenarioViewModel sharedFlow = (ScenarioViewModel) obj;
        long current = this.index;
        if (current >= 0) {
            allocated = false;
        } else {
            long next = sharedFlow.nextIndex;
            if (next < sharedFlow.minIndex) {
                sharedFlow.minIndex = next;
            }
            this.index = next;
            allocated = true;
        }
        return allocated;
    }

    @Override
    public Continuation[] freeAndGetContinuations(Object obj) {
        ScenarioViewModel sharedFlow = (ScenarioViewModel) obj;
        long slotIndex = this.index;
        this.index = -1;
        this.continuation = null;
        return sharedFlow.takeContinuations(slotIndex);
    }
}
