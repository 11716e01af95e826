/*
 * Holds a scenario row's rename and delete buttons and its two text views, found once by bind
 * after inflate builds the row. A layout missing any of them fails when bound rather than on first
 * use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelronix.autoclicker.R;

/** View binding for R.layout.item_scenario, a row of the scenario list. */
public final class ItemScenarioBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageButton btnDelete;
    public final ImageButton btnRename;
    public final TextView details;
    public final TextView name;

    public ItemScenarioBinding(RelativeLayout root, ImageButton btnDelete, ImageButton btnRename,
                               TextView details, TextView name) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnRename = btnRename;
        this.details = details;
        this.name = name;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ItemScenarioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemScenarioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only on request, so the bound root is always the
        // layout's own RelativeLayout.
        View root = inflater.inflate(R.layout.item_scenario, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemScenarioBinding bind(View rootView) {
        // Each lookup sets id before searching, so a miss leaves it on the first absent view. With
        // both buttons found but details missing, the message names R.id.details.
        int id = R.id.btn_delete;
        ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete != null) {
            id = R.id.btn_rename;
            ImageButton btnRename = ViewBindings.findChildViewById(rootView, id);
            if (btnRename != null) {
                id = R.id.details;
                TextView details = ViewBindings.findChildViewById(rootView, id);
                if (details != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        // Reached only when all four views exist; the root must be a
                        // RelativeLayout or the cast throws.
                        return new ItemScenarioBinding((RelativeLayout) rootView, btnDelete, btnRename, details, name);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
