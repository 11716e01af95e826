/*
 * Clears the list fragment's reference to its current dialog whenever that dialog is dismissed, so
 * the fragment no longer holds a closed dialog. The fragment's dialog field is the shared state
 * this listener writes.
 */
package app.scenario2;

import android.content.DialogInterface;

import com.pelronix.autoclicker.activity.ScenarioListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScenarioDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ScenarioListFragment fragment;

    public ScenarioDialogDismissListener(ScenarioListFragment scenarioListFragment) {
        this.fragment = scenarioListFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ScenarioListFragment scenarioListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scenarioListFragment, "this$0");
        scenarioListFragment.dialog = null;
    }
}
