/*
 * Owns the SDK's on-device storage: one SQLite helper, a settings store, a private
 * SharedPreferences file and a StringFileCache, all built in the constructor from the key and
 * cipher kept by StorageBase. Callers construct it, then call initialize once with an
 * InitializationStatus.Builder. That call may repair or clear storage, verifies the schema and
 * reconciles the stored version, and it reports every failure on the builder instead of throwing.
 * The per-table store getters lazily wrap the helper's writable database and keep each wrapper in
 * a field for reuse. Cleanup helpers swallow only StorageDatabaseException, so other failures
 * reach initialize.
 */
package com.salesforce.marketingcloud.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import ciphers.CharCipher;
import codecs.LiteralCodec;
import codecs.StringCodec;
import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.internal.TaskExecutor;
import com.salesforce.marketingcloud.storage.db.AnalyticsStorage;
import com.salesforce.marketingcloud.storage.db.InAppMessageTable;
import com.salesforce.marketingcloud.storage.db.InboxMessageDatabase;
import com.salesforce.marketingcloud.storage.db.InteractionTable;
import com.salesforce.marketingcloud.storage.db.LocationDatabase;
import com.salesforce.marketingcloud.storage.db.RegionDatabase;
import com.salesforce.marketingcloud.storage.db.RegistrationTable;
import com.salesforce.marketingcloud.storage.db.SdkDatabaseHelper;
import com.salesforce.marketingcloud.storage.db.SqlEventStore;
import com.salesforce.marketingcloud.storage.db.StatsTable;
import com.salesforce.marketingcloud.util.Cipher2;
import com.salesforce.marketingcloud.util.IoUtils;
import scramblers.Scrambler;
import strings.StringPool;
import strings.StringSource;
import strings.StringStore;
import strings.StringTable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Locale;

@SuppressLint("UnknownNullness") @SuppressWarnings({ "SpellCheckingInspection" }) public class StorageDatabase extends StorageBase implements j_2 {

	public static final String EMPTY_PREFIX = "";
	public static final String EMPTY_SUFFIX = "";
	// Target version that initialize compares with the int kept in preferences; any stored value
	// other than 0 or this one triggers the upgrade or legacy path and is then replaced by this
	// value.
	public static final int DATABASE_VERSION = 1;

	public final SdkDatabaseHelper databaseHelper;
	public final SettingsStore settingsCache;
	public final SharedPreferences preferences;

	// Holds a StatsTable, created and returned by getInteractionStore.
	public StatsStore cachedDeviceInfo;
	public RegionDatabase regionDbStore;
	// Holds a RegistrationTable, created and returned by getMessageStore.
	public RegistrationTable messageDbStore;
	public LocationDatabase locationDbStore;
	// Holds an InboxMessageDatabase, created and returned by getEventStore.
	public InboxMessageDatabase eventDbStore;
	public AnalyticsStorage analyticsStore;
	public InAppMessageTable inAppDbStore;
	// Holds a SqlEventStore, created and returned by getTagStore.
	public SqlEventStore taggedDbStore;
	// Holds an InteractionTable, created and returned by getTaggedStore.
	public InteractionTable interactionStore;
	public final StringFileCache fileCache;

	public StorageDatabase(Context context, Cipher2 cipher, String applicationId,
			String senderId, TaskExecutor executors) {
		super(context, cipher, applicationId, senderId);
		databaseHelper = new com.salesforce.marketingcloud.storage.db.SdkDatabaseHelper(context, cipher, key);
		// Opening the writable database here makes SQLiteOpenHelper run its create, upgrade or
		// downgrade callback during construction, before isDowngraded is read below.
		databaseHelper.getWritableDatabase();
		settingsCache = new SettingsStore.Default(context, cipher, key);
		// The name of the private preferences file comes from StorageBase.formatName applied to
		// the inherited key.
		preferences = context.getSharedPreferences(StorageBase.formatName(key), Context.MODE_PRIVATE);
		fileCache = new StringFileCache(context, preferences, applicationId, executors);

		// After a downgrade, the settings store and every preference entry are cleared.
		if (databaseHelper.isDowngraded()) {
			settingsCache.clear();
			preferences.edit().clear().apply();
		}
	}

	// Stores the current time in milliseconds, encrypted with the given cipher, under a fixed
	// preference key; encryption failures and StorageDatabaseException are ignored, so the entry
	// can simply be absent.
	private void storeLastSync(Cipher2 cipher) {
		try {
			SharedPreferences.Editor editor = preferences.edit();
			String encrypted = cipher.encrypt(String.valueOf(System.currentTimeMillis()));
			int seed = Scrambler.seed();
			editor.putString(Scrambler.decode(3, seed * 5 % seed != 0 ? StringStore.decode(16, 85, "") : ""), encrypted)
				  .apply();
		} catch (StorageDatabaseException | GeneralSecurityException | UnsupportedEncodingException ignored) {
		}
	}

	// Repair path: deletes the key-named cache directory if it exists as a directory, clears
	// settings and preferences, then asks the helper to rebuild the database. Only
	// StorageDatabaseException is swallowed; any other exception reaches initialize, which marks
	// the status failed.
	private void clearCachedFiles() {
		try {
			File cache = getCacheDirFile();
			if (cache.exists() && cache.isDirectory()) {
				IoUtils.deleteDirectory(cache);
			}

			clearStorage();

			// Trigger database rebuild
			databaseHelper.rebuild();
		} catch (StorageDatabaseException ignored) {
		}
	}

	// Clears settings and preferences, then writes a fresh sync timestamp; the write must follow
	// the clear, or the clear would erase it.
	private void clearStorage() {
		try {
			getSettings().clear();

			getPreferences().edit().clear().apply();
			storeLastSync(cipher);
		} catch (StorageDatabaseException ignored) {
		}
	}

	@Override public final Context getContext() {
		return context;
	}

	// Empty in this class; initialize calls it when the stored version is above DATABASE_VERSION.
	@Override public void onUpgrade(Context context, int oldVersion, int newVersion) {
	}

	// When hasLegacyPreferences is false, the presence of a certain preference key decides
	// needsRepair. Initialization then verifies the schema and finally reconciles the stored
	// version. Each failure returns early, so the later steps are skipped.
	public final void initialize(InitializationStatus.Builder status) {
		if (!hasLegacyPreferences(preferences)) {
			int seed = StringStore.seed();
			boolean needsRepair = preferences.contains(
					StringStore.decode(76, 3, seed * 2 % seed == 0 ? "" : StringStore.decode(105, 5, "")));
			status.setNeedsRepair(needsRepair);
			if (needsRepair) {
				try {
					// Any exception from the repair is recorded on the status and ends initialize
					// before the schema and version checks.
					clearCachedFiles();
				} catch (Exception e) {
					status.setStorageError(e);
					status.setFailed(true);
					int logSeed = StringStore.seed();
					Logger.error(StorageLog.TAG, e,
							StringStore.decode(12, 3, logSeed * 2 % logSeed != 0 ? StringSource.decode("", 18, 104) : ""),
							new Object[0]);
					return;
				}
			}
		}

		try {
			databaseHelper.verifySchema();
		} catch (com.salesforce.marketingcloud.storage.exceptions.SchemaException ignored) {
			// A schema mismatch clears only settings and preferences; unlike the repair path, the
			// database is not rebuilt here, and initialize continues to the version step.
			try {
				clearStorage();
			} catch (Exception e) {
				status.setStorageError(e);
				status.setFailed(true);
				int seed = StringStore.seed();
				Logger.error(StorageLog.TAG, e,
						StringStore.decode(89, 3, seed * 5 % seed == 0 ? "" : StringStore.decode(78, 32, "")),
						new Object[0]);
				return;
			}
		} catch (IllegalStateException e) {
			// An IllegalStateException from schema verification fails initialization without
			// clearing anything.
			status.setStorageError(e);
			status.setFailed(true);
			int seed = StringStore.seed();
			Logger.error(StorageLog.TAG, e,
					StringStore.decode(42, 4, seed * 5 % seed != 0 ? LiteralCodec.decode(31, "") : ""),
					new Object[0]);
			return;
		}

		int versionSeed = StringStore.seed();
		// A missing key reads as -1. Traced: a stored 2 is neither 0 nor 1, and 1 < 2 sends it to
		// onUpgrade; -1 goes to the else branch and checkLegacyDatabase; both then store 1. A
		// stored 0 or 1 skips the block.
		int version = preferences.getInt(
				StringStore.decode(113, 3, versionSeed * 4 % versionSeed != 0 ? StringTable.decode(64, 44, "") : ""), -1);
		if (version != 0 && version != DATABASE_VERSION) {
			if (DATABASE_VERSION < version) {
				onUpgrade(context, version, DATABASE_VERSION);
			} else {
				checkLegacyDatabase(context, version, DATABASE_VERSION);
			}

			// Update our db version
			SharedPreferences.Editor editor = preferences.edit();
			int seed = StringStore.seed();
			editor.putInt(StringStore.decode(74, 4, seed * 3 % seed == 0 ? "" : LiteralCodec.decode(90, "")),
					DATABASE_VERSION).apply();
		}
	}

	// Returns true only when a specific preference string exists and the cipher can decrypt it; a
	// decrypt failure is logged and yields false, which in initialize leads to the needsRepair
	// check.
	@Override public boolean hasLegacyPreferences(SharedPreferences preferences) {
		int seed = StringPool.seed();
		String value = preferences.getString(
				StringPool.decode(85, 5, seed * 4 % seed == 0 ? "" : CharCipher.decode("", 32)), null);
		boolean obfuscated = value != null;
		if (obfuscated) {
			try {
				cipher.decrypt(value);
			} catch (GeneralSecurityException | UnsupportedEncodingException e) {
				int logSeed = StringPool.seed();
				Logger.error(StorageLog.TAG, e,
						StringPool.decode(114, 6, logSeed * 5 % logSeed != 0 ? StringSource.decode("", 58, 27) : ""),
						new Object[0]);
				obfuscated = false;
			}
		}

		return obfuscated;
	}

	@Override public Cipher2 getCipher() {
		return cipher;
	}

	@Override public SettingsStore getSettings() {
		return settingsCache;
	}

	@Override public SQLiteOpenHelper getDatabaseHelper() {
		return databaseHelper;
	}

	@Override public SharedPreferences getPreferences() {
		return preferences;
	}

	public SharedPreferences preferences() {
		return preferences;
	}

	// Cache-directory entry whose name is a fixed pattern formatted with the inherited key;
	// Locale.ENGLISH makes the formatting independent of the device locale. Returns null only when
	// StorageDatabaseException is thrown.
	public File getCacheDirFile() {
		try {
			File cacheDir = context.getCacheDir();
			int seed = CharCipher.seed();
			String dirName = String.format(Locale.ENGLISH,
					CharCipher.decode(seed * 4 % seed == 0 ? "" : StringCodec.decode("", 35), 3), key);
			return new File(cacheDir, dirName);
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	// Each store getter below follows the same pattern: the first call builds the table wrapper on
	// the helper's writable database and keeps it in a field, later calls return that instance,
	// and a StorageDatabaseException yields null.
	public EventStorage getAnalyticsStore() {
		try {
			if (analyticsStore == null) {
				analyticsStore = new AnalyticsStorage(databaseHelper.getWritableDatabase());
			}
			return analyticsStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	public StatsStore getInteractionStore() {
		try {
			if (cachedDeviceInfo == null) {
				cachedDeviceInfo = new StatsTable(databaseHelper.getWritableDatabase());
			}
			return cachedDeviceInfo;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	// Delegates to getAnalyticsStore, so it shares that cached instance.
	@Override public EventStorage m() {
		return getAnalyticsStore();
	}

	@Override public Cipher2 b() {
		return cipher;
	}

	public StringFileCache getFileCache() {
		return fileCache;
	}

	public InAppMessageStore getInAppStore() {
		try {
			if (inAppDbStore == null) {
				inAppDbStore = new InAppMessageTable(databaseHelper.getWritableDatabase());
			}
			return inAppDbStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	public InboxStorage getEventStore() {
		try {
			if (eventDbStore == null) {
				eventDbStore = new InboxMessageDatabase(databaseHelper.getWritableDatabase());
			}
			return eventDbStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	public LocationStore getLocationStore() {
		try {
			if (locationDbStore == null) {
				locationDbStore = new LocationDatabase(databaseHelper.getWritableDatabase());
			}
			return locationDbStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	public MessageStore getTaggedStore() {
		try {
			if (interactionStore == null) {
				interactionStore = new InteractionTable(databaseHelper.getWritableDatabase());
			}
			return interactionStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	public RegionStore getRegionStore() {
		try {
			if (regionDbStore == null) {
				regionDbStore = new RegionDatabase(databaseHelper.getWritableDatabase());
			}
			return regionDbStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	public RegistrationStore getMessageStore() {
		try {
			if (messageDbStore == null) {
				messageDbStore = new RegistrationTable(databaseHelper.getWritableDatabase());
			}
			return messageDbStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	public EventStore getTagStore() {
		try {
			if (taggedDbStore == null) {
				taggedDbStore = new SqlEventStore(databaseHelper.getWritableDatabase());
			}
			return taggedDbStore;
		} catch (StorageDatabaseException ignored) {
			return null;
		}
	}

	// Closes the helper and ignores only StorageDatabaseException; the cached store fields are not
	// reset.
	public final void closeDatabase() {
		try {
			databaseHelper.close();
		} catch (StorageDatabaseException ignored) {
		}
	}
}
