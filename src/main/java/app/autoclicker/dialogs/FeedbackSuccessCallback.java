/*
 * Follows the same multi-role pattern as FeedbackFailureCallback: target is a FeedbackDialog for
 * onSuccess, a DocumentReference for then, or the receiver of k for a. A successful Firestore add
 * shows a success toast, logs the new document id and dismisses the dialog.
 */
package app.autoclicker.dialogs;

import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.pelronix.autoclicker.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import x7.s0;

public final class FeedbackSuccessCallback implements OnSuccessListener, Continuation, c8.j_2 {
  public final Object target;

  public FeedbackSuccessCallback(Object target) {this.target = target;}

  @Override
  public Object a(Object data) {
    // Reads column 0 as an int and column 1 as bytes, the reverse of the order used in
    // FeedbackFailureCallback.
    return ((s0) target).k(((Cursor) data).getInt(0), ((Cursor) data).getBlob(1));
  }

  @Override
  public void onSuccess(Object result) {
    FeedbackDialog dialog = (FeedbackDialog) target;
    DocumentReference documentReference = (DocumentReference) result;
    Toast.makeText(dialog.requireContext(), R.string.feedback_success, Toast.LENGTH_LONG).show();
    Log.d("FeedbackDialog", "DocumentSnapshot added with ID: " + documentReference.getId());
    dialog.dismiss();
  }

  @Override
  public Object then( Task task) {
    DocumentReference document = (DocumentReference) this.target;
    // The result is discarded. getResult throws if the task failed, so a failure propagates
    // instead of the reference being returned.
    task.getResult();
    return document;
  }
}
