package com.salesforce.marketingcloud.analytics.piwama;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.storage.SettingsStore;
import com.salesforce.marketingcloud.storage.StorageDatabase;

import org.json.JSONObject;

/**
 * The base of the piwama payloads: the SDK's configuration and the storage's settings (encrypted), from which a
 * payload takes the ids that it reports. A payload builds its JSON around the event data and names the arguments
 * of its request path.
 */
public abstract class FileStore {

  public final MarketingCloudConfig config;
  public final Settings storage;

  public FileStore(MarketingCloudConfig config, StorageDatabase storage) {
    this.config = config;
    this.storage = new Settings(storage.getSettings());
  }

  public abstract JSONObject buildPayload(JSONObject eventData);

  public abstract Object[] getArgs();

  /** The storage as the payloads read it: its settings. */
  public static final class Settings {
    private final SettingsStore settings;

    Settings(SettingsStore settings) {
      this.settings = settings;
    }

    public SettingsStore preferences() {
      return settings;
    }
  }
}
