/*
 * Keeps one Bundle in a static field for the whole process; getBundle and setBundle are aliases
 * for getSavedState and setSavedState.
 */
package app.bitmap.cache;

import android.os.Bundle;

public class SavedStateHolder {

    public static Bundle savedState;

    public SavedStateHolder() {

    }

    public static Bundle getSavedState() {
        return savedState;
    }

    /** The names under which the activity saves and restores its state. */
    public static Bundle getBundle() {
        return getSavedState();
    }

    public static void setBundle(Bundle bundle) {
        setSavedState(bundle);
    }

    public static Bundle getNestedBundle(String bundleKey) {

        try {

            Bundle bundle = getSavedState();

            if (bundle != null) {

                // Returns null when nothing has been saved yet or the key is absent.
                if (bundle.containsKey(bundleKey)) return bundle.getBundle(bundleKey);

            }

        } catch (BundleException e) {

        }
        return null;
    }

    public static void setSavedState(Bundle savedState) {

        try {
            // A null argument is replaced by an empty Bundle, so after any set call the saved
            // state is never null.
            SavedStateHolder.savedState = savedState != null ? savedState : new Bundle();

        } catch (BundleException e) {
            
        }
    }
}
