package app.core.engine.runtime;

import android.content.Context;

// The application context that the session registers as a service once its storage is set up.
public class ContextConfig {
    public final Context context;

    public ContextConfig(Context context) {
        this.context = context;
    }
}
