/*
 * Click handler for a row's edit button that reports the button view and the holder's position to
 * the edit callback captured at bind time.
 */
package app.eventlist.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import databinding.ItemEventBinding;

public final class EditButtonClickListener
        implements View.OnClickListener {

    public final Function2 editClickListener;
    public final ItemEventBinding binding;
    public final ItemEventViewHolder holder;

    public EditButtonClickListener(Function2 $editClickListener, ItemEventBinding $this_apply, ItemEventViewHolder $tmp1_rcvr) {
        this.editClickListener = $editClickListener;
        this.binding = $this_apply;
        this.holder = $tmp1_rcvr;
    }

    @Override
    public final void onClick(View view) {
        Function2 $editClickListener = editClickListener;
        ItemEventBinding $this_apply = binding;
        RecyclerView.ViewHolder $tmp1_rcvr = holder;

        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($tmp1_rcvr, "this$0");
        // The edit callback is not null-checked when it is bound, so a null callback first fails
        // here, on a click.
        Intrinsics.checkNotNull($editClickListener);
        // Passes the binding's editBtn rather than the clicked view; they are the same view
        // because ItemEventViewHolder attaches this listener to editBtn.
        TextView textView = (TextView) $this_apply.editBtn;
        Intrinsics.checkNotNullExpressionValue(textView, "editBtn");
        // The position is read at click time, so it is the row's position now, not at bind.
        Integer position = $tmp1_rcvr.getLayoutPosition();
        $editClickListener.invoke(textView, position);
    }
}
