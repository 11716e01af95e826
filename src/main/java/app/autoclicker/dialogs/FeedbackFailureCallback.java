/*
 * Each callback casts target to a different type, so an instance only works for the role its
 * target fits. A FeedbackDialog suits a failed save, a TemplateView suits a loaded native ad, and
 * a receiver of e suits a cursor row. Calling a method that does not match the target throws
 * ClassCastException.
 */
package app.autoclicker.dialogs;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import adstyle.AdStyles;

import com.pelronix.autoclicker.R;
import com.pelronix.westabs.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnFailureListener;

import x7.n0_2;

public final class FeedbackFailureCallback implements OnFailureListener, NativeAd.OnNativeAdLoadedListener, c8.j_2 {

  public final Object target;

  public FeedbackFailureCallback(Object target) {
    this.target = target;
  }

  @Override
  public Object a(Object data) {
    // Passes the row's column 0 as bytes and column 1 as an int.
    return ((n0_2) target).e(((Cursor) data).getBlob(0), ((Cursor) data).getInt(1));
  }

  @Override
  public void onNativeAdLoaded(NativeAd ad) {
    final TemplateView template = (TemplateView) target;
    template.setStyles(new AdStyles());
    template.setNativeAd(ad);
    template.setVisibility(View.VISIBLE);
  }

  @Override
  public void onFailure( Exception e) {
    FeedbackDialog dialog = (FeedbackDialog) target;
    Log.w("FeedbackDialog", "Error adding document", e);
    // The failure is logged and shown as a toast, then the feedback dialog is closed.
    Toast.makeText(dialog.requireContext(), R.string.feedback_fail, Toast.LENGTH_LONG).show();
    dialog.dismiss();
  }
}
