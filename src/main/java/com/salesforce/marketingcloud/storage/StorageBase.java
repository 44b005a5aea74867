package com.salesforce.marketingcloud.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.marketingcloud.util.Cipher2;

/**
 * The base of the SDK's storage: the app's context, the cipher of the stored values and the key that names the
 * storage's files (the application id). The legacy database of the application id and sender id is migrated
 * through LegacyPreferencesMigrator.
 */
public abstract class StorageBase extends LegacyPreferencesMigrator {

  public final Context context;
  public final Cipher2 cipher;
  public final String key;

  public StorageBase(Context context, Cipher2 cipher, String applicationId, String senderId) {
    super(applicationId, senderId);
    this.context = context;
    this.cipher = cipher;
    this.key = applicationId;
  }

  /** The name of the storage's preferences file for a key. */
  public static String formatName(String key) {
    return key + "_preferences";
  }

  /** Whether the preferences hold values that the legacy storage wrote (which the cipher can read). */
  public abstract boolean hasLegacyPreferences(SharedPreferences preferences);
}
