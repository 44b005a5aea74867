package com.pelvinex.cbp.sdk.facade.util;

import android.content.Context;

/**
 * The SDK's flags in shared preferences: each flag is kept in a preferences file of its own name, so
 * deleting that file (deleteSdkSharedPrefs) clears it.
 */
public final class UtilityFunctions {

    public static void saveBooleanInSharedPreference(Context context, String name, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(name, value).commit();
    }

    public static boolean retrieveBooleanFromPreference(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(name, false);
    }

    public static void deleteSdkSharedPrefs(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
