/*
 * Violation for adding a fragment through a <fragment> layout tag. The target container is kept,
 * and the message names it with the fragment.
 */
package app.fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagViolation extends FragmentViolation {
    public final ViewGroup container;

    public FragmentTagViolation(final Fragment fragment, final ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container "
                + container);
        this.container = container;
    }
}
