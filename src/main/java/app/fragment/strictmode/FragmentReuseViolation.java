/*
 * Violation for reusing a fragment that already had an earlier ID. The message carries the
 * fragment and that ID.
 */
package app.fragment.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentReuseViolation extends FragmentViolation {

    public FragmentReuseViolation(final Fragment fragment, final String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID "
                + previousFragmentId);
    }
}
