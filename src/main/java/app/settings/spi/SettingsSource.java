/*
 * Settings contract: a resettable source exposing a non-null Store and a value.
 */
package app.settings.spi;

import androidx.annotation.NonNull;

import app.settings.Store;

public interface SettingsSource {
    void reset();
    
    @NonNull
    Store getStore();
    
    String getValue();
}
