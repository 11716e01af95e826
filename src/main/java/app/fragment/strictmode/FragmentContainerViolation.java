/*
 * Violation for adding a fragment to a container that is not a FragmentContainerView. The message
 * names both, and the container is kept so listeners can inspect it.
 */
package app.fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerViolation extends FragmentViolation {
    public final ViewGroup container;

    public FragmentContainerViolation(final Fragment fragment, final ViewGroup container) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView");
        this.container = container;
    }
}
