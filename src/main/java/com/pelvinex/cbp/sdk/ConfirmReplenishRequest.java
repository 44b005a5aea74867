package com.pelvinex.cbp.sdk;

import android.content.BroadcastReceiver;

import com.pelvinex.cbp.sdk.data.storage.SettingsDao;

/**
 * The state that the card SDK facade (AbstractCardEnabler) shares: the settings, made once at start-up, and the
 * connectivity receiver that it registers.
 */
public abstract class ConfirmReplenishRequest {
    public static SettingsDao settingsDao;
    public static BroadcastReceiver connectivityReceiver;
}
