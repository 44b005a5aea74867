/*
 * Reacts to connectivity broadcasts by checking the active network. When a network is connected or
 * connecting, it asks DASServiceManager for its instance using the shared
 * ConfirmReplenishRequest.settingsDao. When no network is active, it marks the login state
 * NOT_CONNECTED.
 */
package com.pelvinex.cbp.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pelvinex.cbp.sdk.facade.DASServiceManager;
import com.pelvinex.cbp.sdk.facade.LoginState;

import e.StringDecoderB;

import h.StringTableA;

public class ConnectivityReceiver extends BroadcastReceiver {
    public static final String TAG = ConnectivityReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Broadcasts without extras are skipped entirely, so the login state stays unchanged
            // for them.
            if (intent.getExtras() != null) {
                // the service name is decoded at runtime
                int seed = StringDecoderB.seed();
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoderB.decode(seed * 4 % seed == 0 ? "k9*<%mhc./ ;" : StringTableA.decode(31, 123, "C\\3l> op"), 1, 110));

                if (cm.getActiveNetworkInfo() != null
                        && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    cm.getActiveNetworkInfo();
                    // getInstance runs only once settingsDao has been set elsewhere; while it is
                    // null, a reconnect does nothing here.
                    if (ConfirmReplenishRequest.settingsDao != null) {
                        DASServiceManager.getInstance(context, ConfirmReplenishRequest.settingsDao);
                    }
                } else {
                    DASServiceManager.setLoginState(LoginState.NOT_CONNECTED);
                }
            }
        } catch (ConnectivityReceiver$ParseException e) {
            
        }
        
    }

}
