package com.pelvinex.cbp.sdk.facade.util;

import android.content.Context;

/** Keeps the application context that the SDK was initialized with. */
public final class ContextHelper {
    private static ContextHelper instance;
    private final Context context;

    private ContextHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ContextHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ContextHelper(context);
        }
        return instance;
    }
}
