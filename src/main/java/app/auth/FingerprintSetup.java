package app.auth;

import app.core3.ServiceContainer;
import app.cache.store.PageCache;
import app.cache.store.SecurePageCache;
import codec.StringTableM;
import decoding.NumberDecoder;
import decoding.StringDecoderB;

public class FingerprintSetup {
    public final void clearState(){
        try {
            SecurePageCache.getInstance().increment(StringTableM.decode(98, 2, ""));
            PageCache.getInstance().clearRecords();
        } catch (SettingsException e) { return; }
    }

    public void checkMinVersion(String token) {
        try {
            // Reset stored data when no version is stored or the stored one is older than the given one
            String storedVersion = PageCache.getInstance().
                    getString(NumberDecoder.decode("", 3));
            if (storedVersion == null ||
                    Integer.parseInt(storedVersion) < Integer.parseInt(token)) {
                resetIfNeeded();
            }
                    PageCache.getInstance().storeValue(token);
        } catch (SettingsException e) { return; }
    }

    public final void resetIfNeeded(){
        try {
            // Reset counters, then clear the remaining state if a value is still stored
            PageCache.getInstance().resetCounters();
            if (hasStoredValue())
                clearState();
        } catch (SettingsException e) { return; }
    }

    public final boolean hasStoredValue() {
        try {

            String key = ServiceContainer.getStorage().getLabel(StringDecoderB.decode("", 4, 53));
            return key != null && !key.isEmpty();
        } catch (SettingsException e) {
            return false;
        }
    }
}
