/*
 * Receives focus on a view together with the name of its field.
 */
package app.api.clicks;

import android.view.View;

public interface FocusListener {
    void onFocus(String field, View view);
}
