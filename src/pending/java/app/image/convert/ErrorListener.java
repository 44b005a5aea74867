/*
 * Failure listener for Play services tasks that passes each failure exception to the static
 * MobileVisionBase.e; one shared instance is created at class load.
 */
package app.image.convert;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

/**
 * Failure listener that passes the exception on to {@link MobileVisionBase}.
 *
 * @hide
 */
public final class ErrorListener implements OnFailureListener {

  public static final ErrorListener instance;

  static {
    ErrorListener created = null;
    try {
      created = new ErrorListener();
    } catch (FailureException e) {
    }
    instance = created;
  }

  @Override
  public final void onFailure(Exception exception) {
    MobileVisionBase.e(exception);
  }
}
