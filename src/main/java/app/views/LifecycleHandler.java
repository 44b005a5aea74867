/*
 * Saves view state into a Bundle and restores it from one.
 */
package app.views;

import android.os.Bundle;

public interface LifecycleHandler {
    void onSaveState(Bundle outState);
    void onRestoreState(Bundle savedState);
}
