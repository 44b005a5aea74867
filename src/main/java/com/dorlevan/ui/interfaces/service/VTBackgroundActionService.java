/*
 * Keeps a list of Preferences actions that bound clients register through ActionBinder, and
 * applies intent extras to them when the service is started. Each start intent is matched by its
 * action string against every registered action's app id. For each match, all extras are copied
 * into a string map and passed to applyOverrides. Registration must therefore happen through
 * onBind's binder before a start intent can affect anything.
 */
package com.dorlevan.ui.interfaces.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sdk.platform.ui.bridge.actions.ConfigException;
import app.service.Preferences;

public class VTBackgroundActionService extends Service {
    public static final String TAG = VTBackgroundActionService.class.getSimpleName();
    /**
     * Created once per service instance and returned to every client, so all bound clients add to
     * the same actions list.
     */
    public final IBinder binder;
    public final List<Preferences> actions;

    public VTBackgroundActionService()
    {
        this.binder = new VTBackgroundActionService.ActionBinder();
        this.actions = new ArrayList<>();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null or empty action, or an empty list, skips all work and still returns
            // START_NOT_STICKY.
            if (intent.getAction() != null && !intent.getAction().isEmpty() && this.actions.size() > 0) {
                Iterator actionIterator = this.actions.iterator();

                while(actionIterator.hasNext()) {
                    Preferences action = (Preferences)actionIterator.next();
                    // Every action whose app id equals the intent action is updated, so duplicates
                    // in the list each receive the overrides.
                    if (action.getAppId().equals(intent.getAction())) {
                        // A fresh map per matching action; with no extras an empty map is still
                        // applied.
                        Map<String, String> overrides = new HashMap<>();
                        if (intent.getExtras() != null && !intent.getExtras().isEmpty()) {
                            Iterator keyIterator = intent.getExtras().keySet().iterator();

                            while(keyIterator.hasNext()) {
                                String key = (String)keyIterator.next();
                                // getStringExtra yields null for extras that are not strings, so
                                // such keys map to null.
                                overrides.put(key, intent.getStringExtra(key));
                            }
                        }

                        action.applyOverrides(overrides);
                    }
                }
            }

            return Service.START_NOT_STICKY;
        } catch (ConfigException e) {
            // A ConfigException returns 0 rather than START_NOT_STICKY.
            return 0;
        }
    }

    public class ActionBinder extends Binder {
        public void addAction(Preferences action) {
            try {
                VTBackgroundActionService.this.actions.add(action);
            } catch (ConfigException e) {
            }
        }
    }
}
