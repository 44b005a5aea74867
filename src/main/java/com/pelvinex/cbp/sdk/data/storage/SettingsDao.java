package com.pelvinex.cbp.sdk.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvinex.cbp.sdk.config.EndpointConfig;
import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.storage.LocalStore;
import com.pelvinex.cbp.sdk.storage.PreferencesStore;

import java.util.UUID;

/**
 * The SDK's settings. The selected card, the CVM priority and the device's settings record are LocalStore's rows in
 * the SDK's database; the SDK's switches, the token server's address and this device's id there are kept in the SDK's
 * preferences (PreferencesStore), each under its own name (Key).
 */
public class SettingsDao extends LocalStore implements TokenPolicy {

    private enum Key { OFFLINE_ALLOWED, OFFLINE_PAYMENT_ENABLED, OFFLINE_PAYMENT_DISABLED, SDK_DISABLED, CUSTOM_TRANSIT, MAX_RECORDS, DURATION, SERVER_URL, SERVER_DEVICE_ID }

    private final SharedPreferences prefs;

    public SettingsDao(Context context, CryptoService cryptoService) {
        super(context, cryptoService);
        prefs = new PreferencesStore(context).prefs;
    }

    /** Whether the SDK may go on without network (the login then ends with no answer). */
    public boolean isOfflineAllowed() {
        return prefs.getBoolean(Key.OFFLINE_ALLOWED.name(), false);
    }

    public boolean isDisabled() {
        return prefs.getBoolean(Key.SDK_DISABLED.name(), false);
    }

    public boolean isOfflinePaymentEnabled() {
        return prefs.getBoolean(Key.OFFLINE_PAYMENT_ENABLED.name(), true);
    }

    public void setOfflinePaymentEnabled(boolean enabled) {
        prefs.edit().putBoolean(Key.OFFLINE_PAYMENT_ENABLED.name(), enabled).apply();
    }

    /** The policy that refuses offline payment (enableOfflinePayment then fails), apart from the user's switch. */
    public boolean isOfflinePaymentDisabled() {
        return prefs.getBoolean(Key.OFFLINE_PAYMENT_DISABLED.name(), false);
    }

    public void setOfflinePaymentDisabled(boolean disabled) {
        prefs.edit().putBoolean(Key.OFFLINE_PAYMENT_DISABLED.name(), disabled).apply();
    }

    /** isOfflinePaymentEnabled under the name that disableOfflinePayment calls. */
    public boolean values() {
        return isOfflinePaymentEnabled();
    }

    public void setCustomTransitEnabled(boolean enabled) {
        prefs.edit().putBoolean(Key.CUSTOM_TRANSIT.name(), enabled).apply();
    }

    public boolean isCustomTransitEnabled() {
        return prefs.getBoolean(Key.CUSTOM_TRANSIT.name(), false);
    }

    /** The number of records to keep; negative when none is set. */
    public int getMaxRecords() {
        return prefs.getInt(Key.MAX_RECORDS.name(), -1);
    }

    /** The replenishment period, in seconds. */
    public void saveDuration(long period) {
        prefs.edit().putLong(Key.DURATION.name(), period).apply();
    }

    /** Stores the device's (encrypted) settings record. */
    public void save(byte[] settings) {
        setBlob(settings);
    }

    public byte[] loadSettingsBytes() {
        return getBlob();
    }

    public boolean saveSelectedCard(TokenKey tokenKey) {
        return setTokenKey(tokenKey);
    }

    /** The selected card's key; its id is -1 when none is selected. */
    public TokenKey getSelectedTokenKey() {
        return getVersion();
    }

    public boolean saveCvmPriority(CVMPriority priority) {
        return setCvmPriority(priority);
    }

    /** The token server's address: the one set here, else the app's endpoint configuration's. */
    public String getServerUrl() {
        String url = prefs.getString(Key.SERVER_URL.name(), null);
        return url != null ? url : EndpointConfig.getInstance().getEndpointUrl();
    }

    public void setServerUrl(String url) {
        prefs.edit().putString(Key.SERVER_URL.name(), url).apply();
    }

    /** This device's id at the token server, made once and kept. */
    public synchronized String getServerDeviceId() {
        String id = prefs.getString(Key.SERVER_DEVICE_ID.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(Key.SERVER_DEVICE_ID.name(), id).apply();
        }
        return id;
    }
}
