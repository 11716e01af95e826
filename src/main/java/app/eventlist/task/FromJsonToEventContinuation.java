/*
 * Holds the suspended state of EventListModel.parseEvent: the saved fields keep values across a
 * suspension, and label records where to resume. invokeSuspend stores the result, sets the top bit
 * of label, and re-enters parseEvent with the saved string and this object.
 */
package app.eventlist.task;

import com.pelronix.autoclicker.overlays.eventlist.EventListModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelronix.autoclicker.overlays.eventlist.EventListModel", f = "EventListModel.kt", l = {376}, m = "fromJsonToEvent")
public final class FromJsonToEventContinuation
        extends ContinuationImpl {

    public Object savedReceiver;
    public Object savedArgument;
    public Object savedLocal;
    public Object result;
    public int label;
    public final EventListModel model;

    public FromJsonToEventContinuation(EventListModel model, Continuation<? super FromJsonToEventContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // savedArgument must hold a String or null, or the cast throws.
        return this.model.parseEvent((String) this.savedArgument, this);
    }
}
