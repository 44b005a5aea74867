/*
 * Binds to VTBackgroundActionService with BIND_AUTO_CREATE and, once connected, hands the
 * Preferences to the service's binder through addAction. Binding is asynchronous, so the
 * preferences reach the service only when onServiceConnected runs, not when bindToService returns.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorlevan.ui.interfaces.service.VTBackgroundActionService;

public class ServiceBinder {

    public static void bindToService(final Context context, final Preferences preferences) {
        try {
            context.bindService(
                    createServiceIntent(context),
                    createConnection(preferences),
                    Context.BIND_AUTO_CREATE);
        } catch (ServiceBindException e) {
        }
    }

    private static Intent createServiceIntent(Context context) {
        return new Intent(context, VTBackgroundActionService.class);
    }

    private static ServiceConnection createConnection(final Preferences preferences) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // The service has to return an ActionBinder from its binding for this cast to
                    // succeed.
                    VTBackgroundActionService.ActionBinder binder =
                            (VTBackgroundActionService.ActionBinder) service;
                    binder.addAction(preferences);
                } catch (ServiceBindException e) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        };
    }
}
