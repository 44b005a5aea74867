package com.salesforce.marketingcloud.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.util.Checks;
import com.salesforce.marketingcloud.util.Cipher;
import com.salesforce.marketingcloud.util.JsonConverter;
import com.salesforce.marketingcloud.util.KeyedCipher;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class that reads encrypted values from legacy {@link SharedPreferences}, decrypts them
 * and moves them into the current storage.
 */
@SuppressWarnings("WeakerAccess")
public abstract class LegacyPreferencesMigrator {

  public static final int NO_VERSION = -1;

  public static final String EMPTY_STRING = "";

  public static final String EMPTY_VALUE = "";

  /** The tag used to identify log messages. */
  public static final String TAG;

  public static AtomicBoolean isMigrating;

  public final String password;
  public final String databaseName;

  static {
    String tag = null;
    try {
      int seed = e.h_2.a();
      tag = Logger.createTag(e.h_2.b(seed * 2 % seed == 0 ? "" : h.d_2.b("", 74, 56), 5, 15));
      isMigrating = new AtomicBoolean(false);
    } catch (Exception ex) {
      // ignored
    }
    TAG = tag;
  }

  /**
   * Provides the {@link SQLiteOpenHelper} of the database.
   *
   * @return the {@link SQLiteOpenHelper} of the database.
   */
  public abstract SQLiteOpenHelper getDatabaseHelper();

  /**
   * Provides the {@link Cipher} of the database.
   *
   * @return the {@link Cipher} of the database.
   */
  public abstract Cipher getCipher();

  /**
   * Provides the {@link SharedPreferences} in which the migration state is kept and migrated
   * boolean values are written.
   *
   * @return the {@link SharedPreferences} used for the migration.
   */
  public abstract SharedPreferences getPreferences();

  /**
   * Provides the {@link SettingsStore} that is the destination for migrated string values.
   *
   * @return the {@link SettingsStore} that receives the migrated data.
   */
  public abstract SettingsStore getSettings();

  /**
   * Provides the app's {@link Context}.
   *
   * @return the {@link Context} belonging to the app.
   */
  public abstract Context getContext();

  public LegacyPreferencesMigrator(String databaseName, String password) {
    int seed = h.d_2.a();
    String checkedName =
        (String) Checks.checkNotNull(
            databaseName, h.d_2.b(seed * 2 % seed != 0 ? h.j_2.b("", 69, 70) : "", 108, 1));
    seed = h.d_2.a();
    this.databaseName =
        Checks.checkNotEmpty(
            checkedName, h.d_2.b(seed * 2 % seed != 0 ? h.g_2.b(7, 18, "") : "", 68, 5));
    seed = h.d_2.a();
    String checkedPassword =
        (String) Checks.checkNotNull(
            password, h.d_2.b(seed * 5 % seed != 0 ? h.j_2.b("", 106, 79) : "", 29, 5));
    seed = h.d_2.a();
    this.password =
        Checks.checkNotEmpty(
            checkedPassword, h.d_2.b(seed * 3 % seed == 0 ? "" : d.c.b("", 78), 113, 5));
  }

  /**
   * Handles a database upgrade.
   *
   * @param context the app's {@link Context}.
   * @param oldVersion the old database version.
   * @param newVersion the new database version.
   */
  public abstract void onUpgrade(Context context, int oldVersion, int newVersion);

  /**
   * Checks for the presence of the legacy database. If it is found, a {@link KeyedCipher} built
   * from the constructor provided {@code databaseName} and {@code password} is used to decrypt and
   * migrate each key.
   *
   * @param context the {@link Context} belonging to the app.
   * @param oldVersion the version of the database being upgraded from.
   * @param newVersion the version of the database being upgraded to.
   */
  public final void checkLegacyDatabase(Context context, int oldVersion, int newVersion) {
    // Migration is only attempted for a database that has no previous version.
    if (oldVersion != NO_VERSION) {
      return;
    }

    try {
      String[] databases = context.databaseList();
      if (databases == null) {
        return;
      }

      for (String db : databases) {
        int seed = h.g_2.a();
        if (h.g_2.b(110, 2, seed * 3 % seed != 0 ? h.a.b(38, 16, "") : "").equals(db)) {
          migrateDatabase(context, databaseName, password);
          return;
        }
      }
    } catch (Exception ex) {
      // ignored so that the calling onCreate/onUpgrade can continue.
    }
  }

  private Object readEncryptedValue(Cipher cipher, String key, Type type) {
    Context context = getContext();
    int seed = h.m_2.a();
    SharedPreferences oldPreferences =
        context.getSharedPreferences(
            h.m_2.b(121, 3, seed * 3 % seed == 0 ? "" : g.a.b(7, "")), Context.MODE_PRIVATE);

    Object result = null;

    try {
      seed = h.m_2.a();
      String encodedValue =
          oldPreferences.getString(
              String.format(h.m_2.b(45, 4, seed * 3 % seed != 0 ? g.a.b(16, "") : ""), key),
              null);
      if (encodedValue == null) {
        encodedValue = oldPreferences.getString(key, null);
      }
      if (encodedValue != null) {
        try {
          encodedValue = cipher.decrypt(encodedValue);
          seed = h.m_2.a();
          Logger.debug(
              TAG, h.m_2.b(14, 2, seed * 2 % seed != 0 ? h.d_2.b("", 7, 6) : ""), key);
        } catch (GeneralSecurityException | UnsupportedEncodingException ex) {
          seed = h.m_2.a();
          Logger.debug(
              TAG, h.m_2.b(57, 4, seed * 5 % seed == 0 ? "" : h.j_2.b("", 111, 66)), key);
        }
      }
      result = encodedValue;
    } catch (Exception ex) {
      // ignored
    }
    // Fall back to an unencrypted value in one of the legacy preference files.
    return result == null ? readPlainValue(key, type) : result;
  }

  private Object readPlainValue(String key, Type type) {
    // There are multiple possible locations for the legacy preferences.
    String[] prefsLocations = new String[8];
    int seed = h.a.a();
    prefsLocations[0] = h.a.b(1, 17, seed * 3 % seed == 0 ? "" : d.c.b("", 27));
    seed = h.a.a();
    prefsLocations[1] = h.a.b(2, 80, seed * 5 % seed == 0 ? "" : h.d_2.b("", 7, 52));
    seed = h.a.a();
    prefsLocations[2] = h.a.b(2, 110, seed * 5 % seed == 0 ? "" : h.a.b(26, 87, ""));
    seed = h.a.a();
    prefsLocations[3] = h.a.b(4, 17, seed * 3 % seed == 0 ? "" : h.m_2.b(59, 29, ""));
    seed = h.a.a();
    prefsLocations[4] = h.a.b(1, 27, seed * 4 % seed == 0 ? "" : g.a.b(41, ""));
    seed = h.a.a();
    prefsLocations[5] = h.a.b(2, 9, seed * 4 % seed != 0 ? e.b.b("", 77) : "");
    seed = h.a.a();
    prefsLocations[6] = h.a.b(2, 21, seed * 5 % seed == 0 ? "" : e.d_2.b(8, ""));
    seed = h.a.a();
    prefsLocations[7] = h.a.b(2, 29, seed * 3 % seed != 0 ? e.b.b("", 62) : "");
    for (String prefsLocation : prefsLocations) {
      SharedPreferences prefs;
      seed = h.a.a();
      if (h.a.b(2, 4, seed * 4 % seed == 0 ? "" : h.j_2.b("", 88, 27)).equals(prefsLocation)) {
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
      } else {
        prefs = getContext().getSharedPreferences(prefsLocation, Context.MODE_PRIVATE);
      }

      if (prefs.contains(key)) {
        try {
          if (type == Boolean.class) {
            return prefs.getBoolean(key, false);
          } else if (type == String.class) {
            return prefs.getString(key, null);
          }
        } catch (ClassCastException ex) {
          return null;
        }
      }
    }

    return null;
  }

  private String getDeviceKey() {
    try {
      StringBuilder builder = new StringBuilder();
      ContentResolver contentResolver = getContext().getContentResolver();
      int seed = h.a.a();
      return JsonConverter.hash(
          builder
              .append(
                  Settings.Secure.getString(
                      contentResolver,
                      h.a.b(5, 105, seed * 5 % seed != 0 ? g.a.b(107, "") : "")))
              .append("")
              .append(getContext().getPackageName())
              .toString());
    } catch (Exception ex) {
      return null;
    }
  }

  private void migrateDatabase(Context context, String databaseName, String password) {
    int seed;
    // Every way out of the migration marks it as done and releases the migration lock.
    failed:
    {
      skipped:
      {
        try {
          try {
            boolean migrationStarted = isMigrating.getAndSet(true);
            SharedPreferences migrationPreferences = getPreferences();
            seed = h.a.a();
            boolean migrated =
                migrationPreferences.getBoolean(
                    h.a.b(4, 126, seed * 2 % seed != 0 ? d.c.b("", 83) : ""), false);

            if (migrationStarted || migrated) {
              break skipped;
            }

            Cipher cipher = new KeyedCipher(context, databaseName, password, getDeviceKey());
            seed = h.a.a();
            SharedPreferences preferences =
                context.getSharedPreferences(
                    h.a.b(3, 118, seed * 3 % seed != 0 ? h.d_2.b("", 84, 11) : ""),
                    Context.MODE_PRIVATE);
            seed = h.a.a();
            String encodedWarehouseData =
                preferences.getString(
                    h.a.b(3, 94, seed * 2 % seed != 0 ? e.b.b("", 39) : ""), null);
            boolean runMigration = false;
            try {
              cipher.decrypt(encodedWarehouseData);
              runMigration = true;
            } catch (Exception ex) {
              // the legacy data could not be decrypted
            }

            if (runMigration) {
              migrateAll(cipher);

              seed = h.a.a();
              Logger.debug(
                  TAG, h.a.b(3, 63, seed * 5 % seed != 0 ? h.d_2.b("", 85, 125) : ""));
            } else {
              seed = h.a.a();
              Logger.warn(TAG, h.a.b(2, 85, seed * 3 % seed != 0 ? h.a.b(17, 66, "") : ""));
            }
          } catch (Exception ex) {
            seed = h.a.a();
            Logger.error(
                TAG, ex, h.a.b(4, 55, seed * 2 % seed == 0 ? "" : h.d_2.b("", 68, 124)));
            break failed;
          }
        } catch (Throwable t) {
          SharedPreferences.Editor editor = getPreferences().edit();
          seed = h.a.a();
          editor
              .putBoolean(h.a.b(5, 109, seed * 5 % seed == 0 ? "" : h.d_2.b("", 114, 112)), true)
              .apply();
          isMigrating.set(false);
          throw t;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        seed = h.a.a();
        editor.putBoolean(h.a.b(5, 42, seed * 2 % seed != 0 ? d.c.b("", 96) : ""), true).apply();
        isMigrating.set(false);
        return;
      }
      SharedPreferences.Editor editor = getPreferences().edit();
      seed = h.a.a();
      editor
          .putBoolean(h.a.b(1, 112, seed * 5 % seed == 0 ? "" : e.h_2.b("", 91, 7)), true)
          .apply();
      isMigrating.set(false);
      return;
    }
    SharedPreferences.Editor editor = getPreferences().edit();
    seed = h.a.a();
    editor.putBoolean(h.a.b(3, 29, seed * 4 % seed != 0 ? d.c.b("", 46) : ""), true).apply();
    isMigrating.set(false);
  }

  /**
   * Reads, decrypts, and migrates all existing legacy values.
   *
   * @param cipher a {@link Cipher} used to decrypt {@link String} values.
   */
  public final void migrateAll(Cipher cipher) {
    try {
      int seed = g.a.a();
      Logger.debug(TAG, g.a.b(3, seed * 2 % seed == 0 ? "" : e.h_2.b("", 58, 91)));

      migrateStringPreferences(cipher);
      migrateBooleanPreferences(cipher);

      seed = g.a.a();
      Logger.debug(TAG, g.a.b(4, seed * 2 % seed != 0 ? h.d_2.b("", 6, 26) : ""));
    } catch (Exception ex) {
      // ignored
    }
  }

  private void migrateBooleanPreferences(Cipher cipher) {
    SharedPreferences.Editor editor = getPreferences().edit();
    Map<String, Type> boolMetas = new androidx.collection.ArrayMap<>();
    int seed = g.a.a();
    boolMetas.put(g.a.b(3, seed * 2 % seed != 0 ? e.d_2.b(126, "") : ""), Boolean.class);
    seed = g.a.a();
    boolMetas.put(g.a.b(1, seed * 5 % seed != 0 ? e.h_2.b("", 31, 12) : ""), Boolean.class);
    seed = g.a.a();
    boolMetas.put(g.a.b(3, seed * 3 % seed != 0 ? e.b.b("", 61) : ""), Boolean.class);

    for (Map.Entry<String, Type> metaEntry : boolMetas.entrySet()) {
      String key = metaEntry.getKey();
      Type type = metaEntry.getValue();

      seed = g.a.a();
      Logger.debug(TAG, g.a.b(3, seed * 2 % seed != 0 ? e.d_2.b(12, "") : ""), key);

      try {
        Object value = readEncryptedValue(cipher, key, type);
        if (value != null) {
          if (type != Boolean.class) {
            seed = g.a.a();
            Logger.debug(
                TAG, g.a.b(5, seed * 5 % seed == 0 ? "" : h.g_2.b(116, 26, "")), key, value);
            continue;
          }

          boolean result = false;
          if (value instanceof Boolean) {
            result = (Boolean) value;
            editor.putBoolean(key, result);
          } else if (value instanceof String) {
            result = Boolean.valueOf((String) value);
            editor.putBoolean(key, result);
          } else {
            seed = g.a.a();
            Logger.debug(TAG, g.a.b(2, seed * 2 % seed != 0 ? e.d_2.b(99, "") : ""), key);
          }
        }
        seed = g.a.a();
        Logger.debug(TAG, g.a.b(2, seed * 3 % seed != 0 ? h.a.b(123, 61, "") : ""), key);
      } catch (Exception ex) {
        seed = g.a.a();
        Logger.error(
            TAG, ex, g.a.b(4, seed * 3 % seed != 0 ? h.m_2.b(17, 119, "") : ""), key);
      }
    }

    editor.apply();
  }

  private void migrateStringPreferences(Cipher cipher) {
    String[] pushPreferences = new String[3];
    int seed = e.h_2.a();
    pushPreferences[0] = e.h_2.b(seed * 4 % seed == 0 ? "" : g.a.b(43, ""), 3, 73);
    seed = e.h_2.a();
    pushPreferences[1] = e.h_2.b(seed * 5 % seed == 0 ? "" : e.h_2.b("", 114, 117), 3, 125);
    seed = e.h_2.a();
    pushPreferences[2] = e.h_2.b(seed * 5 % seed != 0 ? h.d_2.b("", 7, 61) : "", 2, 119);

    for (String key : pushPreferences) {
      try {
        seed = e.h_2.a();
        Logger.debug(
            TAG, e.h_2.b(seed * 2 % seed != 0 ? h.d_2.b("", 113, 55) : "", 4, 109), key);

        Object value = readEncryptedValue(cipher, key, String.class);
        seed = e.h_2.a();
        if (e.h_2.b(seed * 2 % seed != 0 ? h.a.b(91, 28, "") : "", 3, 5).equals(key)) {
          // This value is stored as JSON; one field is stripped before it is migrated.
          Map<String, String> candidate = JsonConverter.toMap((String) value);
          if (candidate != null) {
            seed = e.h_2.a();
            candidate.remove(e.h_2.b(seed * 4 % seed != 0 ? h.d_2.b("", 69, 65) : "", 2, 18));
            value = JsonConverter.toJson(candidate);
          }
        }
        if (value != null) {
          seed = e.h_2.a();
          if (!e.h_2.b(seed * 3 % seed == 0 ? "" : e.d_2.b(93, ""), 4, 70).equals(value)) {
            seed = e.h_2.a();
            Logger.debug(
                TAG, e.h_2.b(seed * 5 % seed == 0 ? "" : h.m_2.b(112, 106, ""), 3, 49), key);
            getSettings().put(key, String.valueOf(value));
          } else {
            seed = e.h_2.a();
            Logger.debug(TAG, e.h_2.b(seed * 2 % seed != 0 ? h.j_2.b("", 17, 73) : "", 2, 49));
          }
        } else {
          seed = e.h_2.a();
          Logger.debug(TAG, e.h_2.b(seed * 2 % seed != 0 ? h.j_2.b("", 17, 73) : "", 2, 49));
        }
        seed = e.h_2.a();
        Logger.debug(
            TAG, e.h_2.b(seed * 3 % seed != 0 ? h.j_2.b("", 54, 94) : "", 2, 94), key);
      } catch (Exception ex) {
        seed = e.h_2.a();
        Logger.error(
            TAG, ex, e.h_2.b(seed * 2 % seed == 0 ? "" : e.b.b("", 86), 4, 118), key);
      }
    }
  }
}
