/*
 * Holds the five text views of a script row, so an adapter can fill and wire them without repeated
 * lookups. inflate builds the row and bind collects the views, failing fast if the layout lacks
 * any of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelronix.autoclicker.R;

/** View binding for R.layout.item_event, a row of the scripts page. */
public final class ItemEventBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView editBtn;
    public final TextView icon;
    public final TextView model;
    public final TextView name;
    public final TextView playBtn;

    public ItemEventBinding(ConstraintLayout root, TextView editBtn, TextView icon, TextView model,
                            TextView name, TextView playBtn) {
        this.root = root;
        this.editBtn = editBtn;
        this.icon = icon;
        this.model = model;
        this.name = name;
        this.playBtn = playBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the row; it is added afterwards only when attachToParent is
        // set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEventBinding bind(View rootView) {
        // id always holds the last id searched for, and lookups run in a fixed order that stops at
        // the first miss, so the exception below names the first missing view.
        int id = R.id.edit_btn;
        TextView editBtn = ViewBindings.findChildViewById(rootView, id);
        if (editBtn != null) {
            id = R.id.icon;
            TextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.model;
                TextView model = ViewBindings.findChildViewById(rootView, id);
                if (model != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.play_btn;
                        TextView playBtn = ViewBindings.findChildViewById(rootView, id);
                        if (playBtn != null) {
                            // The cast expects the layout's root to be a ConstraintLayout; any
                            // other root type throws ClassCastException.
                            return new ItemEventBinding((ConstraintLayout) rootView, editBtn, icon, model, name, playBtn);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with edit_btn present but icon
        // absent, id is R.id.icon and the message names it.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
