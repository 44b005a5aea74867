/*
 * Wraps the SharedPreferences file named by SdkConstants.PREFERENCES.preferencesName(), opened in
 * mode 0 (private), in the public prefs field.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvinex.cbp.sdk.SdkConstants;

public class PreferencesStore {

    public SharedPreferences prefs;

    public PreferencesStore(Context context) {
        this.prefs = context.getSharedPreferences(SdkConstants.PREFERENCES.preferencesName(), 0);
    }

}
