/*
 * Wraps an AlertDialog in lifecycle callbacks. onCreate builds the dialog from the subclass's
 * createBuilder, attaches the dismiss, key and touch listeners, shows it, and then passes it to
 * onDialogCreated. onStart and onStop(hide) show and hide that same dialog. The showing flag makes
 * repeated calls do nothing, and onDestroy dismisses the dialog. DismissListener shares the dialog
 * field and clears both it and the flag when the dialog goes away, so every method here checks the
 * field for null first.
 */
package app.dialog.views;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import screen.ScreenBounds;

public abstract class BaseDialogFragment extends LifecycleComponent {
    public AlertDialog dialog;
    public final InputMethodManager inputMethodManager;
    /**
     * True while the dialog is meant to be on screen. onCreate and onStart set it; onStop(true)
     * and DismissListener clear it.
     */
    public boolean showing;
    public final Function2<View, MotionEvent, Boolean> touchHandler;

    public BaseDialogFragment(final Context context) {
        super(context);
        Object systemService = context.getSystemService(InputMethodManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…ethodManager::class.java)");
        this.inputMethodManager = (InputMethodManager) systemService;
        // Hides the keyboard whenever the dialog's window is touched
        final class TouchHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object obj, Object obj2) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter((MotionEvent) obj2, "$noName_1");
                BaseDialogFragment.this.hideKeyboard();
                // The touch counts as consumed only if performClick found a click listener to run.
                return view.performClick();
            }

            public TouchHandler() {
                super(2);
            }
        }
        this.touchHandler = new TouchHandler();
    }

    /**
     * Does nothing before onCreate or after a dismissal, since dialog is null then. Otherwise it
     * asks the input method manager to hide the keyboard, using the window token of the dialog's
     * decor view.
     */
    public final void hideKeyboard() {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            InputMethodManager inputMethodManager2 = this.inputMethodManager;
            Window window = currentDialog.getWindow();
            // Expects the dialog to still have a window whenever the field is non-null.
            Intrinsics.checkNotNull(window);
            inputMethodManager2.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    public abstract AlertDialog.Builder createBuilder();

    public abstract void onDialogCreated(AlertDialog alertDialog);

    @Override
    public final void onStart() {
        // Right after onCreate the flag is already true, so the first onStart does not call show a
        // second time.
        if (!this.showing) {
            this.showing = true;
            Dialog currentDialog = this.dialog;
            if (currentDialog != null) {
                currentDialog.show();
            }
        }
        super.onStart();
    }

    @Override
    public final void onStop(boolean hide) {
        // A stop with hide false leaves the dialog visible. The flag is cleared only after hiding,
        // so a later onStart shows the dialog again.
        if (hide && this.showing) {
            hideKeyboard();
            Dialog currentDialog = this.dialog;
            if (currentDialog != null) {
                currentDialog.hide();
            }
            this.showing = false;
        }
        super.onStop(hide);
    }

    @Override
    public final void onDestroy() {
        AlertDialog compatDialog = this.dialog;
        // The field is null once the dialog has been dismissed. Dismissing fires DismissListener,
        // which then clears the field.
        if (compatDialog != null) {
            compatDialog.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        AlertDialog.Builder builder = createBuilder();
        DismissListener dismissListener = new DismissListener(this);
        builder.setOnDismissListener(dismissListener);
        // The dialog is not cancelable, so back presses do not cancel it; KeyListener handles back
        // and home instead.
        builder.setCancelable(false);
        builder.setOnKeyListener(new KeyListener(this));
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // The window type must be set before the window is added, which is why this comes
            // before show().
            window.setType(ScreenBounds.overlayWindowType);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Every touch on the dialog's root view is routed through touchHandler.
            window.getDecorView().setOnTouchListener(new TouchListener(this.touchHandler));
        }
        // The flag is set before show() so that the first onStart skips its own show.
        this.showing = true;
        alertDialog.show();
        // The field is assigned before onDialogCreated runs, so subclasses can already reach the
        // dialog through it.
        this.dialog = alertDialog;
        onDialogCreated(alertDialog);
    }
}
