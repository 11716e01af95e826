/*
 * Base row holder for EventListAdapter whose bind only checks that the event and the item callback
 * are non-null; subclasses override bind to fill views and wire clicks.
 */
package app.eventlist.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import com.pelronix.autoclicker.data.ClickProfile;
import kotlin.Unit;

public class EventViewHolder extends RecyclerView.ViewHolder {
    public EventViewHolder(View view) {
        super(view);
    }

    public void bind(
            ClickProfile event,
            Function1<? super ClickProfile, Unit> itemClickedListener,
            Function2<? super View, ? super Integer, Unit> editClickListener) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The edit callback is not checked and may be null.
        Intrinsics.checkNotNullParameter(itemClickedListener, "itemClickedListener");
    }

}
