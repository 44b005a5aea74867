/*
 * Background service that binds itself through ServiceBinder on creation and acts as its own
 * Preferences handler. When an override map contains the badge key, it parses the value as an
 * integer and stores it through the application instance. It refuses client binding and asks the
 * system to restart it if killed.
 */
package net.dorlevan.android.implementation.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.strings.StringHelper;

import encoding.StringDecoderE;

import decoding.StringTableG;
import decoding.StringTableA;

import tables.StringTableGA;

import java.util.Map;

import app.service.Preferences;
import app.service.ServiceBinder;
import app.codec.LogLevel;

import app.core2.AppApplication;
import app.events.EventDispatcher;

import platform.sdk.modules.impl.push.BridgeException;

public class PushUpdateBadgeService extends Service implements Preferences {

    /**
     * Simple class name, computed once when the class loads.
     */
    public static final String className;
    static {
        className = PushUpdateBadgeService.class.getSimpleName();
    }

    @Override
    public String getAppId() {
        int random = StringHelper.randomOneToSeventyFive();
        // The app id is the output of StringHelper.transform applied to a string chosen from a
        // seeded expression.
        String _result = StringHelper.transform(random * 2 % random == 0 ? "" : StringTableG.decode(1, 98, ""), 3);
        return _result;
    }

    @Override
    public void applyOverrides(final Map<String, String> overrides) {
        int random = StringTableGA.seed();
        // Only an override map containing this computed key leads to a badge update; any other map
        // is ignored.
        if (overrides.containsKey(StringTableGA.decode(5, random * 5 % random == 0 ? "" : StringDecoderE.decode(50, "")))) {
            try {
                int random2 = StringTableGA.seed();
                // Integer.parseInt throws NumberFormatException on null, empty or non-numeric
                // text, or on a value outside int range; "12" gives 12, while "12a" goes to the
                // catch.
                int newDynamicBadgeNumber = Integer.parseInt(overrides.get(StringTableGA.decode(4, random2 * 3 % random2 != 0 ? StringTableGA.decode(120, "") : "")));

                // Store the new badge number
                AppApplication.getInstance().storePreference(getApplicationContext(), newDynamicBadgeNumber);
            } catch (NumberFormatException nfe) {
                // A bad value is reported at ERROR level, and the stored badge number keeps its
                // old value.
                EventDispatcher.instance.report(nfe, LogLevel.ERROR);
                int random2 = StringTableGA.seed();
                StringTableGA.decode(1, random2 * 2 % random2 == 0 ? "" : StringTableA.decode(115, 14, ""));
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be used through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // A BridgeException from binding is swallowed, and the service keeps running unbound.
            ServiceBinder.bindToService(this, this);
        } catch (BridgeException e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent; this method ignores the intent anyway.
        return START_STICKY;
    }
}
