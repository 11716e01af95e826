/*
 * Shows click profiles in a single row type inflated from drawer_item_event; the holder keeps only
 * the root, and binding looks up the name and model views by id each time. Tapping a row passes
 * its profile to the item callback through EventClickListener. The list is assigned from outside,
 * and a null list shows nothing.
 */
package app.eventlist.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelronix.autoclicker.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelronix.autoclicker.data.ClickProfile;
import kotlin.Unit;

public final class SimpleEventAdapter
        extends RecyclerView.Adapter<EventItemViewHolder> {

    public final Function1<ClickProfile, Unit> itemClickListener;
    public List<ClickProfile> events;

    public SimpleEventAdapter(Function1<? super ClickProfile, Unit> itemClickListener) {
        super();
        this.itemClickListener = (Function1<ClickProfile, Unit>) itemClickListener;
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }



    @Override
    public EventItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drawer_item_event, parent, false);
        Intrinsics.checkNotNullExpressionValue(root, "root");
        return new EventItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(EventItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Intrinsics.checkNotNull(events);
        ClickProfile event = events.get(position);
        Function1<ClickProfile, Unit> itemClickedListener = itemClickListener;

        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(itemClickedListener, "itemClickedListener");
        View view = holder.root;
        // These views are looked up on every bind, so the layout must contain TextViews with ids
        // name and model, or setText throws.
        TextView nameV = view.findViewById(R.id.name);
        TextView modelV = view.findViewById(R.id.model);

        nameV.setText(event.getName());
        // Mode 0 picks the one-point label, and any other value picks the multi-point label.
        int mode = event.getModel();
        modelV.setText(view.getResources().getText(
              mode == 0 ? R.string.one_point_mood_main_label
                        : R.string.multi_point_mood_main_label
        ));
        EventClickListener clickListener = new EventClickListener(itemClickedListener, event);
        // Set on each bind so that a recycled row reports its new profile, not the one it showed
        // before.
        holder.root.setOnClickListener(clickListener);
    }
}
