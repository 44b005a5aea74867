/*
 * Keeps one string value in memory and mirrors it to a file in the app's no-backup files
 * directory, named from the given prefix plus a fixed suffix. Construction starts a thread that
 * loads the value. When the new file is absent, that thread migrates the value from a
 * SharedPreferences entry or an older file in the regular files directory. get blocks on stateLock
 * until that load sets loaded, while set updates memory at once and queues the file write on the
 * background executor. stateLock guards cachedValue and loaded, and fileLock serializes the queued
 * writes.
 */
package com.salesforce.marketingcloud.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ciphers.CharCipher;
import codecs.LiteralCodec;
import codecs.StringCodec;
import codecs.TextCodec;
import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.internal.NamedTask;
import com.salesforce.marketingcloud.internal.TaskExecutor;
import com.salesforce.marketingcloud.util.IoUtils;
import com.salesforce.marketingcloud.util.JsonConverter;
import scramblers.Scrambler;
import strings.StringPool;
import strings.StringSource;
import strings.StringTable;
import strings.StringVault;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;

@SuppressWarnings("unused") public class StringFileCache {
	public final Object stateLock = new Object();
	public final Object fileLock = new Object();
	public final Context context;
	public final SharedPreferences preferences;
	public final String fileName;
	public final File file;
	public final TaskExecutor executors;

	public String cachedValue;
	public boolean loaded;

	public StringFileCache(Context context, SharedPreferences preferences, String fileNamePrefix,
			TaskExecutor executors) {
		this.context = context;
		this.preferences = preferences;
		this.executors = executors;
		this.loaded = false;
		int seed = TextCodec.seed();
		this.fileName = fileNamePrefix + TextCodec.decode(seed * 3 % seed == 0 ? "" : StringCodec.decode("", 92), 2, 3);
		this.file = new File(context.getNoBackupFilesDir(), fileName);
		loadAsync();
	}

	/**
	 * Blocks until the load finishes. A null value, including one from an empty or missing file,
	 * returns defaultValue: after set(null), the next instance's load reads a zero-byte file,
	 * readLine gives null, and get("x") returns "x".
	 */
	public String get(String defaultValue) {
		synchronized (stateLock) {
			waitForLoad();
			String value = cachedValue;
			if (value == null) {
				value = defaultValue;
			}
			return value;
		}
	}

	/**
	 * Must be called while holding stateLock; wait releases it so the loader can publish and
	 * notifyAll. Interrupts are ignored, and the loop keeps waiting until loaded is true.
	 */
	private void waitForLoad() {
		while (!loaded) {
			try {
				stateLock.wait();
			} catch (InterruptedException ignored) {
			}
		}
	}

	/**
	 * Clears loaded before the thread starts, so get cannot return before this load completes.
	 */
	private void loadAsync() {
		synchronized (stateLock) {
			loaded = false;
		}
		int seed = StringPool.seed();
		new Thread(StringPool.decode(114, 5, seed * 4 % seed == 0 ? "" : Scrambler.decode(1, ""))) {
			@Override public void run() {
				try {
					loadFromDisk();
				} catch (FileCacheException ignored) {
				}
			}
		}.start();
	}

	/**
	 * Returns at once if a load has already completed. The file is read outside stateLock, and
	 * only publishing the value and waking waiters takes the lock.
	 */
	public void loadFromDisk() {
		// Ensure we have not previously loaded the file
		synchronized (stateLock) {
			if (loaded) {
				return;
			}
		}

		String value = null;

		if (file.exists()) {
			value = readFile(file);

			// An empty first line counts as no value.
			if (TextUtils.isEmpty(value)) {
				value = null;
			}
		} else {
			// If the file wasn't previously created attempt to load a legacy value from SharedPreferences
			int seed = StringPool.seed();
			Logger.debug(StorageLog.TAG, StringPool.decode(118, 2, seed * 5 % seed == 0 ? "" : LiteralCodec.decode(57, "")),
					new Object[0]);
			int keySeed = StringPool.seed();
			// Migration tries this preference entry first, then the legacy file. Whatever is
			// found, null included, is written to the new file below, so later loads take the file
			// branch and skip migration.
			value = preferences.getString(
					StringPool.decode(35, 5, keySeed * 3 % keySeed != 0 ? StringSource.decode("", 30, 28) : ""), null);

			if (value != null) {
				// Remove the now legacy value from SharedPreferences
				SharedPreferences.Editor editor = preferences.edit();
				int removeSeed = StringPool.seed();
				editor.remove(StringPool.decode(20, 2, removeSeed * 5 % removeSeed == 0 ? "" : StringPool.decode(108, 30, "")))
					  .apply();
			} else {
				// Attempt to load the file from legacy location & delete legacy file.
				int logSeed = StringPool.seed();
				Logger.debug(StorageLog.TAG,
						StringPool.decode(34, 2, logSeed * 4 % logSeed != 0 ? StringVault.decode("", 24, 79) : ""),
						new Object[0]);
				// The legacy file has the same name under getFilesDir and is deleted once read.
				File legacyFile = new File(context.getFilesDir(), fileName);
				if (legacyFile.exists()) {
					value = readFile(legacyFile);
					IoUtils.delete(legacyFile);
				}
			}

			// Write the value to the new file
			writeToDisk(value);
		}

		// Publishing under stateLock with notifyAll wakes every get blocked in waitForLoad.
		synchronized (stateLock) {
			cachedValue = value;
			loaded = true;
			stateLock.notifyAll();
		}
	}

	/**
	 * Memory is updated at once under stateLock, but the disk write is only queued and may finish
	 * after set returns.
	 */
	public void set(String value) {
		synchronized (stateLock) {
			int seed = StringTable.seed();
			Logger.verbose(StorageLog.TAG,
					StringTable.decode(3, 116, seed * 3 % seed == 0 ? "" : StringSource.decode("", 100, 10)), value);
			cachedValue = value;
			writeToDisk(value);
		}
	}

	/**
	 * Runs on the background executor, and fileLock keeps queued writes from overlapping.
	 * FileOutputStream truncates, so the file holds only the latest write that ran, and null is
	 * written as zero bytes. Errors are logged with the path and not thrown.
	 */
	public void writeToDisk(String value) {
		try {
			final String fValue = value;
			ExecutorService service = executors.backgroundExecutor();
			int seed = Scrambler.seed();
			String taskName = Scrambler.decode(4, seed * 3 % seed != 0 ? StringSource.decode("", 18, 53) : "");
			service.execute(new NamedTask(taskName, new Object[0]) {
				@Override public void runTask() {
					synchronized (fileLock) {
						FileOutputStream fos = null;
						try {
							fos = new FileOutputStream(file);
							fos.write(fValue == null ? new byte[0] : fValue.getBytes(JsonConverter.CHARSET));
							int logSeed = CharCipher.seed();
							Logger.verbose(StorageLog.TAG,
									CharCipher.decode(logSeed * 2 % logSeed == 0 ? "" : LiteralCodec.decode(1, ""), 3), fValue);
						} catch (Exception e) {
							int logSeed = CharCipher.seed();
							Logger.error(StorageLog.TAG,
									CharCipher.decode(logSeed * 2 % logSeed == 0 ? "" : Scrambler.decode(71, ""), 3),
									file.getAbsolutePath());
						} finally {
							IoUtils.closeQuietly(fos);
						}
					}
				}
			});
		} catch (FileCacheException ignored) {
		}
	}

	/**
	 * Read the first line of a text file
	 *
	 * @param file to read
	 * @return the first line contained in the file
	 */
	public static String readFile(File file) {
		String value = null;
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(file);
			// Only the first line is returned, so a value containing a line break comes back cut
			// at it, and an empty file gives null.
			value = new BufferedReader(new InputStreamReader(fis, JsonConverter.CHARSET)).readLine();
		} catch (Exception e) {
			// Any failure is logged with the path and yields null.
			int seed = TextCodec.seed();
			Logger.error(StorageLog.TAG, TextCodec.decode(seed * 2 % seed == 0 ? "" : StringTable.decode(59, 92, ""), 5, 48),
					file.getAbsolutePath());
		} finally {
			IoUtils.closeQuietly(fis);
		}

		return value;
	}
}
