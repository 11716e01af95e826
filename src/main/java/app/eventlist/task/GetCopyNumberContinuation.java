package app.eventlist.task;

import com.pelronix.autoclicker.overlays.eventlist.EventListModel;

import coroutines.Continuation;
import p9.ContinuationImpl;
import p9.DebugMetadata;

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
        super(continuation);
        this.model = eventListModel;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so findNextNumberedName treats this call as a resume, not a
        // new call.
        this.label |= Integer.MIN_VALUE;
        // findNextNumberedName rebuilds its state from the saved fields, index and label.
        return EventListModel.findNextNumberedName(this.model, null, 0, this);
    }

}
