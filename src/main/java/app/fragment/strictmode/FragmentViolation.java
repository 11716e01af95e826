/*
 * Unchecked base exception for fragment strict-mode violations, holding the offending fragment.
 */
package app.fragment.strictmode;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(final Fragment fragment, final String message) {
        super(message);
        this.fragment = fragment;
    }
}
