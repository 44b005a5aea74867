/*
 * Starts VTApplicationReplacedService on every broadcast it receives, ignoring a
 * NavigationException thrown while starting it.
 */
package net.dorlevan.android.implementation.push_wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import platform.sdk.modules.impl.navigation.NavigationException;

import net.dorlevan.android.implementation.push_wrapper.services.VTApplicationReplacedService;

public class PushPackageReplacedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // IntentService queues each start and handles the queued intents one by one on its
            // worker thread.
            context.startService(new Intent(context, VTApplicationReplacedService.class));
        } catch (final NavigationException iae) {
            // nothing
        }
    }
}
