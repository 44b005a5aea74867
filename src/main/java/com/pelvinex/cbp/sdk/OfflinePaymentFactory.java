package com.pelvinex.cbp.sdk;

import android.content.Context;

import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.data.storage.SettingsDao;
import com.pelvinex.cbp.sdk.storage.TokenDao2;

/**
 * Offline payment switched on or off: create takes the wanted state, initialize writes it to the settings, where
 * isOfflinePaymentSupported reads it back (the token store and crypto that callers pass are not needed for that).
 */
public final class OfflinePaymentFactory {
    private final boolean enabled;
    private final SettingsDao settingsDao;

    private OfflinePaymentFactory(boolean enabled, SettingsDao settingsDao) {
        this.enabled = enabled;
        this.settingsDao = settingsDao;
    }

    public static OfflinePaymentFactory create(boolean enabled, SettingsDao settingsDao, TokenDao2 tokenDao,
            CryptoService cryptoService) {
        return settingsDao == null ? null : new OfflinePaymentFactory(enabled, settingsDao);
    }

    public void initialize(Context context) {
        settingsDao.setOfflinePaymentEnabled(enabled);
    }
}
