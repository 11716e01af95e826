package app.eventlist.task;

import android.view.View;

import com.pelronix.autoclicker.data.ClickProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A view holder for the bottom row of an EventListAdapter.
 */
public final class ScenarioBottomViewHolder extends EventViewHolder {

    public ScenarioBottomViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A tap on the row passes its event to the item callback, as play does on the other rows.
     */
    @Override
    public void bind(
            ClickProfile event,
            Function1<? super ClickProfile, Unit> itemClickedListener,
            Function2<? super View, ? super Integer, Unit> editClickListener) {
        super.bind(event, itemClickedListener, editClickListener);
        itemView.setOnClickListener(new EventItemClickListener(itemClickedListener, event));
    }
}
