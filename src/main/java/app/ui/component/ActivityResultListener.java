package app.ui.component;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the result of an activity that a component started.
 */
public interface ActivityResultListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
