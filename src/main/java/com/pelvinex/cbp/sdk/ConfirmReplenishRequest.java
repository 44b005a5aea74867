package com.pelvinex.cbp.sdk;

import android.content.BroadcastReceiver;

import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.data.storage.SettingsDao;

/**
 * The state that the card SDK facade (AbstractCardEnabler) shares: the settings, made once at start-up, the
 * connectivity receiver that it registers, and the crypto provider that its stores use.
 */
public abstract class ConfirmReplenishRequest {
    public static SettingsDao settingsDao;
    public static BroadcastReceiver connectivityReceiver;

    protected CryptoService cryptoServiceProvider;
}
