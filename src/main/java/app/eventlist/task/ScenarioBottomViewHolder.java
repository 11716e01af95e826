package app.eventlist.task;

import android.view.View;

/**
 * A view holder for the bottom row of an EventListAdapter.
 */
public final class ScenarioBottomViewHolder extends EventViewHolder {

    /**
     * Keeps the base bind, which sets nothing on this row.
     */
    public ScenarioBottomViewHolder(View itemView) {
        super(itemView);
    }
}
