/*
 * Worker service that restores a session after each start. If a current view is stored, it reads a
 * target from the same preferences, using a computed default when the target is empty, and
 * navigates the session there. A running flag, set before navigation and cleared by either
 * callback, decides whether onNavigated compares the view it reached with the stored one and
 * clears stored state on a mismatch. Any FaultException is swallowed throughout.
 */
package net.dorlevan.android.implementation.push_wrapper.services;

import android.app.IntentService;
import android.content.Intent;

import encoding.StringDecoderB;
import encoding.NumberDecoder;

import tables.StringTableGA;

import decoding.StringDecoder;
import decoding.StringTableA;

import app.pipeline.navigation.NavigatorCallback;
import app.bridge.task.PreferenceStoreFactory;
import app.bridge6.SessionManager;
import app.bridge.fault.FaultException;

public class VTApplicationReplacedService extends IntentService {

    /**
     * True from just before navigation until the first callback runs; the callbacks read and clear
     * it through the static helpers.
     */
    public boolean running = false;

    public VTApplicationReplacedService() {
        // IntentService needs its worker thread name in its constructor, so the name is computed
        // by a static helper before super runs.
        super(workerName());
    }

    // Decodes the worker name handed to IntentService
    private static String workerName() {
        int random = StringDecoder.seed();
        return StringDecoder.decode(random * 5 % random != 0 ? StringTableGA.decode(6, "") : "", 101, 1);
    }

    public static boolean isRunning(VTApplicationReplacedService service) {
        return service.running;
    }

    /**
     * Returns the value it stored, or false if a FaultException is caught.
     */
    public static boolean setRunning(VTApplicationReplacedService service, boolean value) {
        try {
            service.running = value;
            return value;
        } catch (FaultException e) {
            return false;
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Each intent runs on IntentService's single worker thread, so two starts are never
            // handled at the same time.
            PreferenceStoreFactory.PreferenceStore mPreferences = PreferenceStoreFactory.openPreferences(this);
            int random = StringTableGA.seed();
            final String currentView = mPreferences.get(StringTableGA.decode(2, random * 3 % random != 0 ? StringDecoderB.decode("", 30, 20) : ""));

            // With no stored current view there is nothing to restore, and the intent ends without
            // navigating.
            if (currentView == null || currentView.equals(""))
                return;

            mPreferences = PreferenceStoreFactory.openPreferences(this);
            int random2 = StringTableGA.seed();
            String target = mPreferences.get(StringTableGA.decode(1, random2 * 4 % random2 != 0 ? NumberDecoder.decode("", 122) : ""));

            // An empty stored target is replaced by a computed default, which is also put into the
            // preferences under a computed key.
            if (target.equals("")) {
                int random3 = StringTableGA.seed();
                target = StringTableGA.decode(1, random3 * 2 % random3 != 0 ? StringTableA.decode(47, 89, "") : "");
                mPreferences = PreferenceStoreFactory.openPreferences(this);
                int random4 = StringTableGA.seed();
                mPreferences.put(StringTableGA.decode(5, random4 * 4 % random4 == 0 ? "" : StringTableA.decode(41, 83, "")), target);
            }

            // Set before the callback is registered, so an onNavigated that fires during
            // navigateTo already sees the service as running.
            running = true;
            final VTApplicationReplacedService service = this;
            // Registered before navigateTo so that the navigation outcome reaches these handlers.
            SessionManager.getInstance().setCallback(new NavigatorCallback() {
                @Override
                public void onNavigated(final String view) {
                    try {
                        // clear stored state when the navigated view differs from the stored one
                        if (isRunning(VTApplicationReplacedService.this)) {
                            if (!view.equals(currentView)) {
                                SessionManager.getInstance().clearStoredState(service);
                            }
                        }
                        setRunning(VTApplicationReplacedService.this, false);
                    } catch (FaultException e) {
                        // nothing
                    }
                }

                @Override
                public void onResult(int status) {
                    try {
                        // Any result, whatever its status, clears stored state and resets the
                        // flag.
                        SessionManager.getInstance().clearStoredState(service);
                        setRunning(VTApplicationReplacedService.this, false);
                    } catch (FaultException e) {
                        // nothing
                    }
                }
            });

            // IntentService stops itself once this method has returned and no other intents are
            // queued.
            SessionManager.getInstance().navigateTo(target);
        } catch (final FaultException iae) {
            // nothing
        }
    }
}
