/*
 * Feeds the scenario list into a RecyclerView. onCreateViewHolder inflates one row layout and
 * binds its four child views by id into an ItemScenarioBinding wrapped in a ScenarioViewHolder.
 * onBindViewHolder fills in the name and step count for a position and wires the row, delete and
 * rename buttons to their callbacks through bindClickListener. The list and the three callbacks
 * are public fields set from outside, and assigning them does not notify the view by itself.
 */
package app.scenario2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelronix.autoclicker.R;

import java.util.List;

import databinding.ItemScenarioBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.EventSummary;

public final class ScenarioAdapter extends RecyclerView.Adapter {
    /**
     * Null means no data yet; getItemCount then reports 0 rows.
     */
    public List<EventSummary> scenarios;
    /**
     * Each callback receives the EventSummary of the clicked row, and a null callback leaves the
     * matching view without a click listener.
     */
    public Function1<? super EventSummary, Unit> onItemClick = null;
    public Function1<? super EventSummary, Unit> onRenameClick = null;
    public Function1<? super EventSummary, Unit> onDeleteClick = null;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<EventSummary> list = this.scenarios;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ScenarioViewHolder scenarioViewHolder = (ScenarioViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(scenarioViewHolder, "holder");
        List<EventSummary> list = this.scenarios;
        // Binding is only requested for positions under getItemCount, which is 0 when the list is
        // null, so a non-null list is expected here; a null one makes this check throw.
        Intrinsics.checkNotNull(list);
        EventSummary eventSummary = list.get(i);
        scenarioViewHolder.viewBinding.name.setText(eventSummary.name);
        TextView textView = scenarioViewHolder.viewBinding.details;
        Resources resources = scenarioViewHolder.itemView.getContext().getResources();
        int i2 = eventSummary.count;
        // The plural form is chosen by count, and the same count fills the placeholder: in
        // English, a count of 1 picks the singular text, and 3 picks the plural with 3 inserted.
        textView.setText(resources.getQuantityString(R.plurals.scenario_sub_text, i2, Integer.valueOf(i2)));
        RelativeLayout relativeLayout = scenarioViewHolder.viewBinding.root;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "holder.viewBinding.root");
        bindClickListener(relativeLayout, eventSummary, this.onItemClick);
        ImageButton imageButton = scenarioViewHolder.viewBinding.btnDelete;
        Intrinsics.checkNotNullExpressionValue(imageButton, "holder.viewBinding.btnDelete");
        bindClickListener(imageButton, eventSummary, this.onDeleteClick);
        ImageButton imageButton2 = scenarioViewHolder.viewBinding.btnRename;
        Intrinsics.checkNotNullExpressionValue(imageButton2, "holder.viewBinding.btnRename");
        bindClickListener(imageButton2, eventSummary, this.onRenameClick);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scenario, viewGroup, false);
        // i2 tracks the id being looked up, so the exception below can name the first child view
        // that was missing.
        int i2 = R.id.btn_delete;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btn_delete);
        if (imageButton != null) {
            i2 = R.id.btn_rename;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btn_rename);
            if (imageButton2 != null) {
                i2 = R.id.details;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.details);
                if (textView != null) {
                    i2 = R.id.name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                    if (textView2 != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        return new ScenarioViewHolder(new ItemScenarioBinding(relativeLayout, imageButton, imageButton2, textView, textView2));
                    }
                }
            }
        }
        // This line is reached only when one of the four lookups returned null. For example, with
        // btn_delete present but btn_rename absent, i2 still holds the rename id and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Each bind either sets or clears the listener, so a recycled row never keeps a listener tied
     * to the scenario it showed before.
     */
    public final void bindClickListener(View view, EventSummary eventSummary, Function1<? super EventSummary, Unit> function1) {
        Unit unit;
        if (function1 == null) {
            unit = null;
        } else {
            view.setOnClickListener(new ScenarioClickListener(function1, eventSummary));
            unit = Unit.INSTANCE;
        }
        // A null unit means no callback was given, so the view's listener is cleared.
        if (unit == null) {
            view.setOnClickListener(null);
        }
    }
}
