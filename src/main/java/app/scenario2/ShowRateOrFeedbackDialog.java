package app.scenario2;

import com.pelronix.autoclicker.activity.MainActivity;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.RateUsDialog;

import k9.Unit;

import t9.Function1;

import u9.Lambda;

/**
 * Shows RateUsDialog for true and FeedbackDialog for false. The argument must be a non-null
 * Boolean.
 */
public final class ShowRateOrFeedbackDialog extends Lambda implements Function1 {
    public final MainActivity activity;

    public ShowRateOrFeedbackDialog(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        androidx.fragment.app.m_2 dialogFragment;
        androidx.fragment.app.z_2 fragmentManager;
        String str;
        if (((Boolean) obj).booleanValue()) {
            dialogFragment = new RateUsDialog();
            fragmentManager = this.activity.W();
            str = "RateUsDialog";
        } else {
            dialogFragment = new FeedbackDialog();
            fragmentManager = this.activity.W();
            str = "FeedbackDialog";
        }
        // Each dialog is registered with its own class name as the tag.
        dialogFragment.F0(fragmentManager, str);
        return Unit.INSTANCE;
    }
}
