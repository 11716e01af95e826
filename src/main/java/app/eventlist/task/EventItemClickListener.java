/*
 * Passes the profile captured at bind time to the item callback on click and ignores the view
 * argument; ItemEventViewHolder puts it on the play button and ScenarioBottomViewHolder on the
 * whole row.
 */
package app.eventlist.task;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelronix.autoclicker.data.ClickProfile;

public final class EventItemClickListener
        implements View.OnClickListener {

    public final Function1 itemClickedListener;
    public final ClickProfile event;

    public EventItemClickListener(Function1 $itemClickedListener, ClickProfile $event) {
        this.itemClickedListener = $itemClickedListener;
        this.event = $event;
    }

    @Override
    public final void onClick(View view) {
        Function1 listener = this.itemClickedListener;
        ClickProfile clickedEvent = event;
        // Null checks run at click time, not when the listener is built.
        Intrinsics.checkNotNullParameter(listener, "$itemClickedListener");
        Intrinsics.checkNotNullParameter(clickedEvent, "$event");
        listener.invoke(clickedEvent);
    }
}
