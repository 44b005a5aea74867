/*
 * Runs a numbered step of a licensing and one-time-code workflow that is kept in numbered
 * preference entries. runStep reads the step number from preference 110 and dispatches it to
 * routines that register, verify, activate or search codes through LicenseManager. It then writes
 * a result message to preference 112. All routines share Preferences and the static activeStore,
 * which init must set before any method that dereferences it. Failures travel as ConfigException
 * codes, which runStep turns into return values. Counters from createCounter write their value
 * back to activeStore only when reset is called.
 */
package app.codes;

import app.archive.TextUtils2;
import app.configuration.crypto.DigestUtil;
import app.prefs.Preferences;
import app.prefs.SettingsStore2;
import licence.otp.LicenseManager;

public class CodeManager {

	/**
	 * Shared by all the static methods and by LicenseManager through init. It stays null until
	 * init assigns it.
	 */
	public static SettingsStore2 activeStore;

	public static SettingsStore2 getActiveStore() {
		return activeStore;
	}

	/**
	 * Acts only for steps 1, 2, 3, 5, 7 and 8. For those steps, when preference 125 equals the
	 * fixed literal, it rewrites entry 113 and may rewrite 205. An IgnorableException leaves the
	 * state as it was.
	 */
	public static void clearState(int step) {
		if (step == 1 || step == 2 || step == 3 || step == 5 || step == 7 || step == 8) {
			try {
				Preferences prefs = Preferences.getInstance();
				if (prefs.getString(125).equals("")) {
					prefs.putValue(113, "", true, false, true);
					if (prefs.getString(205).equals(""))
						prefs.putValue(205, "", true, false, false);
				}
			} catch (IgnorableException ex) {
			}
		}
	}

	/**
	 * Stores the generated count in 209 and the remaining count in 208, exactly as given.
	 * confirmEntry later parses both with Integer.parseInt.
	 */
	public static void saveCounters(String generated, String failed) {
		try {
			Preferences prefs = Preferences.getInstance();
			prefs.putValue(209, generated, true, false, false);
			prefs.putValue(208, failed, true, false, false);
		} catch (IgnorableException ex) {
		}
	}

	/**
	 * Registration runs first, so if it throws, no preference has been written yet. A missing or
	 * non-numeric batch in 145 falls back to -1, and a failed read of 146 passes a null note.
	 * After registering, it stores the result in 113, overwrites the inputs 114 and 115, and
	 * resets the counters.
	 */
	public static void applyPending(Preferences prefs) throws ConfigException {
		String userCode = prefs.getItem(114).getValue();
		String licenseCode = prefs.getItem(115).getValue();
		int batch = -1;
		try {
			batch = Integer.parseInt(prefs.getItem(145).getValue());
		} catch (Exception ignored) {
		}
		String note = null;
		try {
			note = prefs.getItem(146).getValue();
		} catch (Exception ignored) {
		}
		String stored = LicenseManager.register(userCode, licenseCode, batch, note);
		prefs.putValue(205, "", true, false, false);
		prefs.putValue(113, stored, true, false, true);
		prefs.putValue(114, "", false, false, true);
		prefs.putValue(115, "", false, false, true);
		resetCounters();
	}

	/**
	 * A NullPointerException while reading 116 or 117 becomes ConfigException 102. The digest of
	 * the key goes into 132 before activation runs. A missing or unparseable count in 210 is
	 * passed as 0.
	 */
	public static void processBatch(Preferences prefs, long from, long until, long serial) throws ConfigException {
		String seedText;
		String key;
		try {
			seedText = prefs.getItem(116).getValue();
			key = prefs.getItem(117).getValue();
			prefs.putEncrypted(132, DigestUtil.hashAlternate(key), true, false, true);
		} catch (NullPointerException ex) {
			throw new ConfigException(102, "");
		}
		long count = 0L;
		try {
			count = Long.parseLong(prefs.getItem(210).getValue());
		} catch (Exception ignored) {
		}
		LicenseManager.activate(key, seedText, from, until, count, serial, true);
		prefs.putValue(206, "", true, false, false);
	}

	/**
	 * Type 1 seeds its counter from the store's secret, and type 2 seeds it from the seventh
	 * value. Any other type reaches the IllegalArgumentException. In both kinds, start only reads
	 * the counter, elapsed advances it, and reset persists it to the slot it was read from.
	 */
	public static Clock createCounter(int type) {
		try {
			if (type == 1) {
				return new Clock() {
					// The value is parsed once, when the counter is built, so a non-numeric stored
					// value fails construction rather than a later call.
					public long counter = Long.parseLong(getActiveStore().getSecret(true));

					@Override
					public final long start() {
						return counter;
					}

					@Override
					public final long elapsed() {
						long value = 0L;
						try {
							// The counter wraps instead of overflowing. For example,
							// Long.MAX_VALUE is followed by 0, while 41 becomes 42 and 42 is
							// returned.
							if (counter == Long.MAX_VALUE)
								counter = 0L;
							else
								counter++;
							value = counter;
						} catch (IgnorableException ex) {
						}
						return value;
					}

					@Override
					public final void reset() {
						try {
							// Only this call reaches the store, so increments made by elapsed are
							// lost unless reset follows them.
							getActiveStore().setThirdValue(Long.toString(counter), true);
						} catch (IgnorableException ignored) {
						}
					}

					@Override
					public final String toString() {
						try {
							return counter + "";
						} catch (IgnorableException ignored) {
							return null;
						}
					}
				};
			}
			if (type == 2) {
				return new Clock() {
					public long counter = Long.parseLong(getActiveStore().getSeventhValue(true));

					@Override
					public final long start() {
						return counter;
					}

					@Override
					public final long elapsed() {
						long value = 0L;
						try {
							if (counter == Long.MAX_VALUE)
								counter = 0L;
							else
								counter++;
							value = counter;
						} catch (IgnorableException ex) {
						}
						return value;
					}

					@Override
					public final void reset() {
						try {
							getActiveStore().setSeventhValue(Long.toString(counter), true);
						} catch (IgnorableException ignored) {
						}
					}

					@Override
					public final String toString() {
						try {
							return counter + "";
						} catch (IgnorableException ignored) {
							return null;
						}
					}
				};
			}
			throw new IllegalArgumentException("");
		} catch (IgnorableException ex) {
			return null;
		}
	}

	public static void resetStore() {
		try {
			activeStore.setWriterInt(0);
			Preferences.getInstance().commit();
		} catch (IgnorableException ignored) {
		}
	}

	/**
	 * Entry 208 holds the remaining attempts and 209 holds the generated count. A ConfigException
	 * from LicenseManager is rewrapped with the same code and message.
	 */
	public static void confirmEntry() throws ConfigException {
		boolean valid;
		Preferences prefs = Preferences.getInstance();
		String stored = prefs.getItem(113).getValue();
		int remaining = Integer.parseInt(prefs.getItem(208).getValue());
		int generated = Integer.parseInt(prefs.getItem(209).getValue());
		try {
			valid = LicenseManager.verify(stored);
		} catch (app.core.common.codes.ConfigException ce) {
			throw new ConfigException(ce.getCode(), ce.getMessage());
		}
		if (valid) {
			resetCounters();
		} else {
			// On a rejected code, the stored value is overwritten, generated goes up by one,
			// remaining goes down by one, and both are saved before any exception is thrown.
			Preferences.getInstance().putValue(113, "", false, false, true);
			generated++;
			remaining--;
			saveCounters(generated + "", remaining + "");
			// Example: remaining 1 becomes 0 and raises 26, which runStep handles by resetting the
			// store. Remaining 3 becomes 2 and falls through to code 104.
			if (remaining == 0) throw new ConfigException(26, "");
		}
		if (!valid) {
			throw new ConfigException(104, "");
		}
		// Reached only after successful verification. The stored code in 113 is replaced by its
		// digest, and then updateState refreshes the activation data.
		prefs.putEncrypted(113, DigestUtil.hashDefault(LicenseManager.hashKey(prefs.getItem(113).getValue(), false)), true, false, true);
		prefs.putValue(205, "", true, false, false);
		updateState();
	}

	public static void searchCode(int type) throws ConfigException {
		Preferences prefs = Preferences.getInstance();
		boolean limitFlag = !prefs.getString(142).equals("");
		boolean positionFlag = !prefs.getString(141).equals("");
		String secret = prefs.getItem(119).getValue();
		String orig = prefs.getString(118);
		// Characters 4 to 7 of preference 116 are taken, so a value in 116 shorter than 8
		// characters throws here.
		String expr = prefs.getString(116).substring(4, 8) + prefs.getString(121);
		// The default of 25, or the override from 128, applies only to type 2 with a commercial
		// token. Every other case tries a single pass.
		int verifications = 25;
		String resolved;
		try {
			resolved = resolveValue(prefs.getString(122), limitFlag);
		} catch (Exception ex) {
			throw new ConfigException(100, "");
		}
		long now = System.currentTimeMillis() / 1000L;
		try {
			verifications = Integer.parseInt(prefs.getItem(128).getValue());
		} catch (Exception ignored) {
		}
		Clock counter = createCounter(type);
		long[] validIndex;
		long seqBase = Long.MIN_VALUE;
		LicenseManager.LicenseToken tokenXname = new LicenseManager.LicenseToken(secret);
		tokenXname.validate(orig);
		// A timed token is refused with 99 when the clock is at or before the fixed offset
		// constant, which is also subtracted before storeTimestamp.
		if (now <= 1230768000L && tokenXname.isTimed())
			throw new ConfigException(99, "");
		if (type == 2 && tokenXname.isCommercial()) {
		} else verifications = 1;
		if (tokenXname.getDuration() == -1 || type == 1) {
			// Type 1, or a duration of -1, checks only one slot: the current time divided by the
			// duration.
			validIndex = (new long[]{now / (long) tokenXname.getDuration()});
		} else {
			int sBack = 120;
			try {
				sBack = Integer.parseInt(prefs.getItem(143).getValue());
			} catch (Exception ignored) {
			}
			int sFut = 30;
			try {
				sFut = Integer.parseInt(prefs.getItem(144).getValue());
			} catch (Exception ignored) {
			}
			// The window sizes come from seconds divided by the slot duration. With a duration of
			// 30, the defaults give back = 4 and fut = 1, so the slots are valid, valid-1 to
			// valid-4, and valid+1.
			int back = sBack / tokenXname.getDuration();
			int fut = sFut / tokenXname.getDuration();
			if (tokenXname.isCommercial() == false && tokenXname.isTimed())
				seqBase = Long.parseLong(activeStore.getToken(true)) / (long) tokenXname.getDuration();
			long valid = now / (long) tokenXname.getDuration();
			// current slot first, then the slots behind it, then the slots ahead of it
			validIndex = new long[back + fut + 1];
			validIndex[0] = valid;
			for (int i = 1; i <= back; i++) validIndex[i] = (valid - (long) i);
			for (int i = 1; i <= fut; i++) validIndex[(i + back)] = ((long) i + valid);
		}
		String codevalue = " ";
		int counting = 0;
		cntr:
		while (counting < verifications) {
			// Each pass advances the counter once, and every slot in that pass uses the same
			// counter value.
			counter.elapsed();
			String filledText = "";
			for (int j = 0; j < validIndex.length; j++) {
				Thread.currentThread();
				Thread.yield();
				// slots not newer than the last used one are skipped
				if (seqBase < validIndex[j]) try {
					// If generation fails, entry 118 is overwritten before the error is rethrown
					// with the same code and message.
					codevalue = LicenseManager.generate(tokenXname, orig, expr, resolved, validIndex[j] + "", counter.start(), positionFlag);
				} catch (app.core.common.codes.ConfigException ce) {
					prefs.putEncrypted(118, "", false, false, false);
					throw new ConfigException(ce.getCode(), ce.getMessage());
				}
				else continue;
				if (type != 2) {
					// For type 1, the counter is persisted after each generated code. Timed tokens
					// also record the generation time.
					counter.reset();
					if (tokenXname.isTimed()) storeTimestamp(now - 1230768000L, prefs);
				} else {
					filledText = prefs.getItem(123).getValue();
					// The comparison ignores case. On a match, a timed non-commercial token
					// records the current time, which becomes the slot floor of later searches,
					// while a commercial token persists its counter.
					if (filledText.toUpperCase().equals(codevalue.toUpperCase())) {
						if (tokenXname.isTimed() && tokenXname.isCommercial() == false)
							activeStore.setToken(now + "", true);
						else if (tokenXname.isCommercial())
							counter.reset();
						break;
					}
				}
			}
			// The break above leaves only the slot loop, so this check repeats the match test to
			// leave the outer loop.
			if (type == 2 && filledText.toUpperCase().equals(codevalue.toUpperCase())) break;
			counting++;
		}
		// Type 1 publishes the last generated code in 123 and overwrites 118.
		if (type == 1) {
			prefs.setValue(123, codevalue);
			prefs.putEncrypted(118, "", false, false, false);
			return;
		}
		if (type == 2) {
			long count = 0L;
			// The count is 0 on a match. When every pass failed, it becomes the stored 210 value
			// plus one, or stays 0 if that value cannot be parsed. The count is mirrored into the
			// store and 210, and entry 123 is overwritten before error 7 is raised.
			if (counting == verifications) {
				try {
					count = Long.parseLong(prefs.getItem(210).getValue()) + 1L;
				} catch (Exception ignored) {
				}
			}
			activeStore.setEighthValue(count + "", true);
			prefs.putValue(210, count + "", true, false, true);
			prefs.setValue(123, "");
			if (counting >= verifications)
				throw new ConfigException(7, "");
		}
	}

	public static void resetCounters() {
		try {
			Preferences prefs = Preferences.getInstance();
			// Resets the generated count and takes the remaining count from 126 when that item
			// exists.
			saveCounters("", prefs.getItem(126) != null ? prefs.getItem(126).getValue() : "");
		} catch (IgnorableException ignored) {
		}
	}

	/**
	 * Copies the serial, its digest, the name and the quota from LicenseManager when 206 and 205
	 * pass the literal checks. Any other outcome, including the deliberately thrown Exception,
	 * overwrites those entries and 206. ConfigException is passed on unchanged.
	 */
	public static void updateState() throws ConfigException {
		Preferences prefs = Preferences.getInstance();
		try {
			String key = prefs.getItem(206).getValue();
			String licenseChecked = prefs.getItem(205).getValue();
			if (key.equals("") || key.equals("") || !licenseChecked.equals("")) throw new Exception("");
			prefs.putEncrypted(117, LicenseManager.getSerial(), true, false, true);
			prefs.putEncrypted(132, DigestUtil.hashAlternate(LicenseManager.getSerial()), true, false, true);
			prefs.putEncrypted(116, LicenseManager.getName(), true, false, true);
			prefs.putValue(210, "" + LicenseManager.getQuota(), true, false, true);
		} catch (ConfigException e) {
			throw e;
		} catch (Exception ex) {
			prefs = Preferences.getInstance();
			prefs.putValue(206, "", true, false, false);
			prefs.putEncrypted(132, DigestUtil.hashAlternate(""), true, false, true);
			prefs.putEncrypted(117, "", true, false, true);
			prefs.putEncrypted(116, "", true, false, true);
			prefs.putValue(210, "", true, false, true);
		}
	}

	public static String formatTimestamp(long time) {
		try {
			// The value is padded to ten digits, and the output is the check digit, then the last
			// five digits, then the first five. For example, 1234567 pads to 0001234567 and yields
			// the parts 34567 and 00012.
			String f = TextUtils2.padLeftZeros(time + "", 10);
			return LicenseManager.checkDigit(f) + "" + f.substring(5) + "" + f.substring(0, 5);
		} catch (IgnorableException ignored) {
			return null;
		}
	}

	// Runs the step stored under key 110; returns 1, or a negative code for some failures.
	public static int runStep() {
		Preferences prefs = Preferences.getInstance();
		int step = 0;
		int out = 1;
		try {
			// Entry 111 is overwritten before the step is read, so an old value is not seen by the
			// step.
			prefs.setValue(111, "");
			step = Integer.parseInt(prefs.getItem(110).getValue());
			switch (step) {
				case 1:
					applyPending(prefs);
					break;

				case 2:
				case 5:
					processBatch(prefs, Long.parseLong(""), Long.parseLong(""), Long.MIN_VALUE);
					break;

				case 30:
					String rv;
					try {
						// Step 30 replaces 113 with its digest and stores a digest of that digest
						// raw in 129. Any failure maps to 28.
						rv = DigestUtil.hashDefault(LicenseManager.hashKey(prefs.getItem(113).getValue(), false));
						prefs.putValue(113, rv, true, false, true);
						prefs.putRaw(129, DigestUtil.hashDefault(rv));
					} catch (Exception ex) {
						throw new ConfigException(28, "");
					}
					break;

				case 31:
					try {
						// Step 31 restores from 131 and reports failures as 28 with the exception
						// text. The store is reset only after a successful restore.
						LicenseManager.restore(prefs.getItem(131).getValue());
					} catch (Exception ex) {
						throw new ConfigException(28, "" + ex);
					}
					resetStore();
					break;

				case 32:
					resetStore();
					break;
				case 6:
					// Step 6 only validates the check digit of 118 and raises 103 when it fails.
					if (!LicenseManager.hasValidCheckDigit(prefs.getItem(118).getValue()))
						throw new ConfigException(103, "");
					break;

				case 3:
					searchCode(1);
					break;

				case 4:
					confirmEntry();
					break;

				case 7:
					boolean ok;
					try {
						confirmEntry();
						String key = prefs.getItem(206).getValue();
						String hasKey = prefs.getItem(205).getValue();
						ok = !key.equals("") && !key.equals("") && hasKey.equals("");
					} catch (ConfigException e) {
						throw e;
					}
					long licFrom = 0L, licUntil = 0L, licID = 0L;
					// The licence data is captured before applyPending runs and is passed to
					// processBatch afterwards. If applyPending fails, entries 117, 132 and 116 are
					// overwritten before the error is rethrown.
					if (ok) {
						String licKey = LicenseManager.getSerial();
						String licOwner = LicenseManager.getName();
						licFrom = LicenseManager.getFirstSeen();
						licUntil = LicenseManager.getCount();
						licID = LicenseManager.getLastSeen();
						prefs.putValue(117, licKey, true, false, true);
						prefs.putValue(116, licOwner, true, false, true);
					} else {
						prefs.remove(117);
						prefs.remove(116);
					}
					try {
						applyPending(prefs);
					} catch (ConfigException e) {
						prefs.putValue(117, "", true, false, true);
						prefs.putValue(132, "", true, false, true);
						prefs.putValue(116, "", true, false, true);
						throw e;
					}
					if (ok) {
						processBatch(prefs, licFrom, licUntil, licID);
					}
					break;

				case 8:
					searchCode(2);
					break;

				case 9:
					long now = System.currentTimeMillis() / 1000L;
					// Step 9 uses the same clock check and offset as searchCode for timed tokens.
					if (now <= 1230768000L) throw new ConfigException(99, "");
					storeTimestamp(now - 1230768000L, prefs);
					break;

				default:
					throw new ConfigException(1, "");
			}
			prefs.setValue(112, "");
			clearState(step);
			return out;
		} catch (ConfigException ce) {
			clearState(step);
			// Example mappings: 28 resets the store writer and returns -421, 27 returns -409, 99
			// returns -449, and 26 wipes the key and the licence store, becomes 409 and returns
			// -409. Any other code returns 1.
			if (ce.code == 28) {
				activeStore.setWriterInt(0);
				out = -421;
			}
			if (ce.code == 27) out = -409;
			if (ce.code == 26) {
				Preferences p = Preferences.getInstance();
				try {
					activeStore.setKey("");
					p.putValue(205, "", true, false, false);
					LicenseManager.resetStore();
					p.commit();
				} catch (ConfigException ignored) {
				}
				ce.code = 409;
				out = -409;
			}
			if (ce.code == 99) out = -449;
			String message;
			// A positive code is written as three zero-padded digits, for example 7 becomes 007
			// and 409 stays 409. Any other code writes the fixed literal.
			if (ce.code > 0)
				message = TextUtils2.padLeftZeros(ce.code + "", 3);
			else
				message = "";
			prefs.setValue(112, message);
			return out;
		} catch (NullPointerException npe) {
			prefs.setValue(112, "");
			return out;
		} catch (Exception ex) {
			prefs.setValue(112, "");
			return out;
		}
	}

	/**
	 * The last segment is always trimmed and upper-cased, whatever hide says. A raw value that is
	 * blank after trimming returns the fixed literal before any lookup.
	 */
	public static String resolveValue(String raw, boolean hide) {
		try {
			String trimmed = raw.trim();
			if (trimmed.length() == 0) return "";
			String result = "";
			int cursor;
			while ((cursor = trimmed.indexOf("")) >= 0) {
				String chunk = Preferences.getInstance().getItem(Integer.parseInt(trimmed.substring(0, cursor))).getValue();
				if (hide) result += chunk.trim().toUpperCase();
				else result += chunk;
				trimmed = trimmed.substring(cursor + 1);
			}
			result += Preferences.getInstance().getItem(Integer.parseInt(trimmed)).getValue().trim().toUpperCase();
			return result;
		} catch (IgnorableException ex) {
			return null;
		}
	}

	public static void storeTimestamp(long stamp, Preferences prefs) {
		try {
			// The formatted text goes to entry 211, which both searchCode and step 9 use.
			prefs.setValue(211, formatTimestamp(stamp));
		} catch (IgnorableException ignored) {
		}
	}

	public static void init(SettingsStore2 store) {
		// The store is assigned before any other work, so later static calls see it even if the
		// rest of init fails.
		activeStore = store;
		Preferences prefs = Preferences.getInstance();
		try {
			LicenseManager.setStore(activeStore);
			if (activeStore.getKey().equals("")) {
				prefs.putValue(205, "", true, false, false);
				resetCounters();
			} else {
				prefs.putValue(205, "", true, false, false);
				// When the store's writer value differs from the literal, 206 is rewritten and the
				// method returns without calling updateState.
				if (!activeStore.getWriterValue(false).equals("")) {
					prefs.putValue(206, "", true, false, false);
					return;
				}
			}
			updateState();
		} catch (Exception ignored) {
		}
	}
}
