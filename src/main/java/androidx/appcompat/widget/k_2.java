package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelronix.autoclicker.R;

/**
 * View binding for R.layout.dialog_edit_text, the name field of the add and rename scenario
 * dialogs: t is the root, s the text field.
 */
public final class k_2 implements ViewBinding {
    public final FrameLayout t;
    public final EditText s;

    public k_2(FrameLayout root, EditText editText) {
        this.t = root;
        this.s = editText;
    }

    @Override
    public FrameLayout getRoot() {
        return t;
    }

    public static k_2 f(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static k_2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static k_2 bind(View rootView) {
        EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.edit_text)));
        }
        return new k_2((FrameLayout) rootView, editText);
    }
}
