/*
 * Holds the suspended state of EventListModel.findNextNumberedName, keeping its receiver, string
 * and index across a suspension while label marks where to resume.
 */
package app.eventlist.task;

import com.pelronix.autoclicker.overlays.eventlist.EventListModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelronix.autoclicker.overlays.eventlist.EventListModel", f = "EventListModel.kt", l = {280}, m = "getCopyNumber")
public final class GetCopyNumberContinuation
        extends ContinuationImpl {

    public Object savedReceiver;
    public Object savedArgument;
    public int savedIndex;
    public Object result;
    public int label;
    public final EventListModel model;

    public GetCopyNumberContinuation(EventListModel eventListModel, Continuation<? super GetCopyNumberContinuation> continuation) {
        super((Continuation) continuation);
        this.model = eventListModel;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is ORed in, so the low bits that hold the resume point survive; a label of 1
        // becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.model.findNextNumberedName((String) this.savedArgument, this.savedIndex, this);
    }

}
