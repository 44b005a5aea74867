/*
 * Receives a click together with a string tag and the clicked view.
 */
package app.api.clicks;

import android.view.View;

public interface ClickListener {
    void onClick(String tag, View view);
}
