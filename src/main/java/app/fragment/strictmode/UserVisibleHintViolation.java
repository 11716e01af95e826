/*
 * Violation for setting a fragment's user-visible hint. The message records the requested value
 * and the fragment.
 */
package app.fragment.strictmode;

import androidx.fragment.app.Fragment;

public final class UserVisibleHintViolation extends FragmentViolation {

    public UserVisibleHintViolation(final Fragment fragment, final boolean isVisibleToUser) {
        super(fragment, "Attempting to set user visible hint to " + isVisibleToUser
                + " for fragment " + fragment);
    }
}
