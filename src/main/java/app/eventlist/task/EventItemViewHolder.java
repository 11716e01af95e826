/*
 * Keeps an inflated SimpleEventAdapter row as root, so binding can look up its children by id.
 */
package app.eventlist.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EventItemViewHolder extends RecyclerView.ViewHolder {

    public final View root;

    public EventItemViewHolder(View view) {
        super(view);
        root = view;
    }
}
