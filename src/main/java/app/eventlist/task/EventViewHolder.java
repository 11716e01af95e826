package app.eventlist.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import t9.Function1;
import t9.Function2;

import v.Intrinsics;
import com.pelronix.autoclicker.data.ClickProfile;
import k9.Unit;

public class EventViewHolder extends RecyclerView.ViewHolder {
    public EventViewHolder(View view) {
        super(view);
    }

    /**
     * Checks only event and itemClickedListener. editClickListener may be null.
     * ItemEventViewHolder overrides this to fill the row.
     */
    public void bind(
            ClickProfile event,
            Function1<? super ClickProfile, Unit> itemClickedListener,
            Function2<? super View, ? super Integer, Unit> editClickListener) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(itemClickedListener, "itemClickedListener");
    }

}
