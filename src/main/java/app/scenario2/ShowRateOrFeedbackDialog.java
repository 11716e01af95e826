/*
 * Takes a flag and picks which dialog MainActivity shows: true opens RateUsDialog and false opens
 * FeedbackDialog. Each is a new fragment, added through the activity's support fragment manager
 * with its class name as the tag.
 */
package app.scenario2;

import com.pelronix.autoclicker.activity.MainActivity;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.RateUsDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShowRateOrFeedbackDialog extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public ShowRateOrFeedbackDialog(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(Boolean obj) {
        androidx.fragment.app.DialogFragment dialogFragment;
        androidx.fragment.app.FragmentManager fragmentManager;
        String str;
        if (((Boolean) obj).booleanValue()) {
            dialogFragment = new RateUsDialog();
            fragmentManager = this.activity.getSupportFragmentManager();
            str = "RateUsDialog";
        } else {
            dialogFragment = new FeedbackDialog();
            fragmentManager = this.activity.getSupportFragmentManager();
            str = "FeedbackDialog";
        }
        // A fresh dialog is created on every call, so a second call adds another fragment under
        // the same tag.
        dialogFragment.show(fragmentManager, str);
        return Unit.INSTANCE;
    }
}
