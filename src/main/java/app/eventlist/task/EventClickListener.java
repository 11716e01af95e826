/*
 * Row tap handler for SimpleEventAdapter: on click it hands the profile captured at bind time to
 * the item callback and ignores the clicked view. Its null checks run at click time, not when it
 * is constructed.
 */
package app.eventlist.task;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelronix.autoclicker.data.ClickProfile;

public final class EventClickListener implements View.OnClickListener {

    public final Function1 itemClickedListener;
    public final ClickProfile event;

    public EventClickListener(Function1 $itemClickedListener, ClickProfile $event) {
        this.itemClickedListener = $itemClickedListener;
        this.event = $event;
    }

    @Override
    public final void onClick(View view) {
        Function1 itemClickedListener = this.itemClickedListener;
        ClickProfile event = this.event;
        Intrinsics.checkNotNullParameter(itemClickedListener, "$itemClickedListener");
        Intrinsics.checkNotNullParameter(event, "$event");
        itemClickedListener.invoke(event);
    }
}
