/*
 * Holds the views of the single-field dialog layout, so callers reach its EditText without a
 * lookup. inflate creates the layout and passes it to bind, which finds the field and wraps the
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelronix.autoclicker.R;

/** View binding for R.layout.dialog_edit_text, the name field of the add and rename scenario dialogs. */
public final class DialogEditTextBinding implements ViewBinding {
    public final FrameLayout root;
    public final EditText editText;

    public DialogEditTextBinding(FrameLayout root, EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DialogEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when asked, so bind always gets the layout's
        // own root; the one-argument form passes no parent and never attaches.
        View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditTextBinding bind(View rootView) {
        EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
        // A layout lacking the field fails here at once, and the message names the missing id.
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.edit_text)));
        }
        return new DialogEditTextBinding((FrameLayout) rootView, editText);
    }
}
