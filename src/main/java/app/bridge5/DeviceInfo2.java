package app.bridge5;

import android.content.Context;

/** The device-information service that the session registers at start (AppSession.initServices), over the app's context. */
public class DeviceInfo2 {
    public final Context context;

    public DeviceInfo2(Context context) {
        this.context = context;
    }
}
