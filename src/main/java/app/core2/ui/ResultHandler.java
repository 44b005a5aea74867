/*
 * Takes an activity's result: its request code, its result code and the returned intent.
 */
package app.core2.ui;

import android.content.Intent;

public interface ResultHandler {
    void handleResult(int requestCode, int resultCode, Intent data);
}
