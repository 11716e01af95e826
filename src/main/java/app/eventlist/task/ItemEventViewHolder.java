/*
 * Binds one profile into an item_event row through its view binding: it sets the name and a label
 * for the click mode, and wires two listeners, play to the item callback and edit to the edit
 * callback along with the row position.
 */
package app.eventlist.task;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelronix.autoclicker.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.pelronix.autoclicker.data.ClickProfile;
import databinding.ItemEventBinding;
import kotlin.Unit;

/**
 * Holds nodes for displaying individual Events.
 */
public final class ItemEventViewHolder extends EventViewHolder {

    public final ItemEventBinding holderViewBinding;

    public ItemEventViewHolder(ItemEventBinding viewBinding) {
        // The binding's root is cast to ConstraintLayout and becomes the view that RecyclerView
        // holds.
        super((ConstraintLayout) viewBinding.root);
        holderViewBinding = viewBinding;
    }

    @Override
    public void bind(
            ClickProfile event,
            Function1<? super ClickProfile, Unit> itemClickedListener,
            Function2<? super View, ? super Integer, Unit> editClickListener
    ) {
        // bind does not call super, so these checks repeat the base class's checks.
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(itemClickedListener, "itemClickedListener");

        ItemEventBinding $this$bind = this.holderViewBinding;
        Resources resources = ((ConstraintLayout) $this$bind.root).getResources();

        ((TextView) $this$bind.name).setText(event.getName());

        // Mode 0 shows the one-point label; any other value, such as 1 or 2, shows the multi-point
        // label.
        if (event.getModel() == 0){
            ((TextView) $this$bind.model).setText(resources.getText(R.string.one_point_mood_main_label));
        } else {
            ((TextView) $this$bind.model).setText(resources.getText(R.string.multi_point_mood_main_label));
        }

        ((TextView) $this$bind.playBtn).setOnClickListener(new EventItemClickListener(itemClickedListener, event));
        ((TextView) $this$bind.editBtn).setOnClickListener(new EditButtonClickListener(editClickListener, $this$bind, this));
    }
}
