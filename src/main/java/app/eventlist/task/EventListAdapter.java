/*
 * Feeds a RecyclerView from a list of click profiles using two row types: a profile whose id is -1
 * gets the bottom-row layout and ScenarioBottomViewHolder, and any other profile gets an
 * item_event row built through ItemEventBinding. Binding hands the profile and both callbacks to
 * the holder's bind, so click wiring lives in the holders. The list is assigned from outside and
 * may be null, which shows no rows.
 */
package app.eventlist.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronix.autoclicker.R;

import java.util.List;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.pelronix.autoclicker.data.ClickProfile;
import databinding.ItemEventBinding;
import kotlin.Unit;

/**
 * Backs a RecyclerView with Events.
 */
public final class EventListAdapter
        extends RecyclerView.Adapter<EventViewHolder> {

    /**
     * Replacing the list here calls no notify method, so this class does not tell the view about
     * the change.
     */
    public List<ClickProfile> events;

    public final Function1<ClickProfile, Unit> itemClickListener;
    public final Function2<View, Integer, Unit> editClickListener;

    public EventListAdapter(
            Function1<? super ClickProfile, Unit> itemClickListener,
            Function2<? super View, ? super Integer, Unit> editClickListener
            ) {
        super();

        this.itemClickListener = (Function1<ClickProfile, Unit>) itemClickListener;
        this.editClickListener = (Function2<View, Integer, Unit>) editClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return events == null ? 0 : events.size();
    }

    @Override
    public int getItemViewType(int position) {
        Intrinsics.checkNotNull(events);
        ClickProfile event = events.get(position);
        // For example, an id of -1 gives type 2, and any other id, such as 7, gives type 1.
        return event.getId() == -1L ? 2: 1;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than 2 gets the full event row.
        if (viewType != 2) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_event, parent, false);
            // missingId moves past each child that is found, so on failure it names the first
            // absent one; if icon is missing, the message names R.id.icon.
            int missingId = R.id.edit_btn;
            TextView editBtn = (TextView) ViewBindings.findChildViewById(view, R.id.edit_btn);
            if (editBtn != null) {
                missingId = R.id.icon;
                TextView icon = (TextView) ViewBindings.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    missingId = R.id.model;
                    TextView model = (TextView) ViewBindings.findChildViewById(view, R.id.model);
                    if (model != null) {
                        missingId = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            missingId = R.id.play_btn;
                            TextView playBtn = (TextView) ViewBindings.findChildViewById(view, R.id.play_btn);
                            if (playBtn != null) {
                                // The layout's root must be a ConstraintLayout for this cast to
                                // succeed.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                ItemEventBinding binding = new ItemEventBinding(layout, editBtn, icon, model, name, playBtn);
                                return new ItemEventViewHolder(binding);
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            View root = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.scenario_list_bottom, parent, false);
            Intrinsics.checkNotNullExpressionValue(root, "from(parent.context)\n   \u2026           parent, false)");
            return new ScenarioBottomViewHolder(root);
        }
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNull(events);
        // The holder's own bind decides what the row shows; the base EventViewHolder only checks
        // its arguments.
        holder.bind(events.get(position), itemClickListener, editClickListener);
    }
}
