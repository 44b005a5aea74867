/*
 * Converts an exception raised inside the SDK into one thrown SDK exception, and wipes the app's
 * stored state when the exception signals a rooted device, a hook, a debugger or an emulator.
 * handleException reads the exception's messages, its type and the error code inside a
 * VisaPaymentSDKException. It then tests root, hook, debugger, emulator and the message or code
 * cases in that fixed order, so the first match decides. The threat branches call clearAppData,
 * which removes the database, two files, five keystore entries and four preference sets in turn,
 * and stops with an InterruptedResetException at the first failure.
 */
package com.pelvinex.cbp.keystore;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.data.ApduResponse;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.exception.CryptoException;
import com.pelvinex.cbp.sdk.facade.exception.DebugDetectException;
import com.pelvinex.cbp.sdk.facade.exception.EmulatorDetectException;
import com.pelvinex.cbp.sdk.facade.exception.HookDetectException;
import com.pelvinex.cbp.sdk.facade.exception.InterruptedResetException;
import com.pelvinex.cbp.sdk.facade.exception.InvalidVersionException;
import com.pelvinex.cbp.sdk.facade.exception.RootDetectException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.facade.util.UtilityFunctions;
import com.pelvinex.cbp.sdk.ErrorCodes;

import decoding.CharDecoder;

import ciphering.IndexedCipher;
import ciphering.StringCipher;

import masking.MaskDecoder;

import shifting.PairDecoder;
import shifting.RangeDecoder;

import com.pelvinex.cbp.sdk.SdkConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ThreatResponse {

	public static final String EMPTY_STRING = "";

	public static void handleException(Context context, Exception exc) {
		// Maps an exception raised inside the SDK to the matching threat response.
		try {
			// getting the error message and cause message
			if (exc.getMessage() != null) {
				exc.getMessage();
			}
			// The exception's own message and its cause's message both feed the text tests below,
			// and either may be null.
			String errorMessage = exc.getLocalizedMessage();
			String causeMessage = null;
			if (exc.getCause() != null) {
				causeMessage = exc.getCause().getLocalizedMessage();
			}
			// if both the error message and the cause message are null, report a generic crypto error
			if (errorMessage == null && causeMessage == null) {
				// This check runs before the error code is read, so even a VisaPaymentSDKException
				// carrying a root code but no messages ends here as a generic crypto error.
				throw new CryptoException(ErrorCodes.GENERIC_CRYPTO_ERROR, ReasonCode.SDK_EXCEPTION);
			} else {
				// take the error code from the CbpError of a VisaPaymentSDKException, if available
				int errorCodeG2 = -1000;
				if (exc instanceof VisaPaymentSDKException) {
					VisaPaymentSDKException visaSdkException = (VisaPaymentSDKException) exc;
					if (visaSdkException.getCbpError() != null) {
						if (visaSdkException.getCbpError().getErrorCode() != 0) {
							errorCodeG2 = visaSdkException.getCbpError().getErrorCode();
						}
					}
				}
				// the compared message texts are decoded at runtime; the seed arithmetic always picks the same branch
				int seed;
				// Root branch: taken when either message equals its decoded text ignoring case,
				// when exc is a RootDetectException, or when the code equals ROOT_DETECTED; a root
				// match wins over every other case.
				if (!(errorMessage != null && (errorMessage.equalsIgnoreCase(StringCipher.decode(
						(seed = StringCipher.seed()) * 4 % seed != 0 ? MaskDecoder.decode(37, "") : "", 2))))
						&& !(causeMessage != null && (causeMessage.equalsIgnoreCase(StringCipher.decode(
						(seed = StringCipher.seed()) * 2 % seed == 0 ? "" : StringCipher.decode("", 65), 3))))
						&& !(exc instanceof RootDetectException)
						&& errorCodeG2 != ErrorCodes.ROOT_DETECTED.getCode()) {

					if (!(exc instanceof HookDetectException) && errorCodeG2 != ErrorCodes.HOOK_DETECTED.getCode()) {
						// Debugger and debug-tamper codes share one response: wipe, set the threat
						// flag, then throw DebugDetectException.
						if (errorCodeG2 == ErrorCodes.DEBUGGER_DETECTED.getCode()
								|| errorCodeG2 == ErrorCodes.DEBUG_TAMPER_DETECTED.getCode()) {
							if (context != null) {
								// App data is cleared before the threat flag is written, so a
								// failure thrown inside the wipe leaves the method before the flag
								// is saved.
								clearAppData(context);
							}
							UtilityFunctions.saveBooleanInSharedPreference(context, SdkConstants.THREAT_FLAG_PREF.getValue(), true);
							throw new DebugDetectException();
						} else {
							// The emulator code gets the same wipe, flag and throw sequence as the
							// debugger case.
							if (errorCodeG2 == ErrorCodes.EMULATOR_DETECTED.getCode()) {
								if (context != null) {
									clearAppData(context);
								}
								UtilityFunctions.saveBooleanInSharedPreference(context, SdkConstants.THREAT_FLAG_PREF.getValue(), true);
								throw new EmulatorDetectException();
							} else {

								String previousError = EMPTY_STRING;

								// Unlike the equality tests, this one lower-cases each message and
								// looks for the decoded text as a substring in either the message
								// or the cause, then throws a ConfirmReplenishRequest exception.
								if (errorMessage != null && errorMessage.toLowerCase().contains(StringCipher.decode(
										(seed = StringCipher.seed()) * 2 % seed == 0 ? "" : CharDecoder.decode("", 114), 5))
										|| causeMessage != null && causeMessage.toLowerCase().contains(StringCipher.decode(
										(seed = StringCipher.seed()) * 4 % seed != 0 ? RangeDecoder.decode("", 13, 40) : previousError, 5))) {

									int replenishErrorCode = ErrorCodes.ConfirmReplenishRequest.getCode();
									// The attached APDU response has an empty byte array and null
									// as its second argument.
									ApduResponse response = new ApduResponse(new byte[]{}, null);
									throw new VisaPaymentSDKException(ErrorCodes.ConfirmReplenishRequest,
											new CbpError(replenishErrorCode,
													ErrorCodes.ConfirmReplenishRequest.getMessage(replenishErrorCode),
													ReasonCode.SDK_EXCEPTION, "", response), replenishErrorCode);
								}
								// Only the main message is compared here, exactly apart from case;
								// a matching cause message does not count.
								if (errorMessage != null && (errorMessage.equalsIgnoreCase(StringCipher.decode(
										(seed = StringCipher.seed()) * 3 % seed != 0 ? IndexedCipher.decode(59, "") : "", 1)))) {
									throw new CryptoException(ErrorCodes.CRYPTO_FAILURE, ReasonCode.SDK_EXCEPTION);
								}
								// Positive codes inside INVALID_VERSION's inclusive range become
								// an InvalidVersionException; because this test comes first, a
								// literal code below would lose to it if it fell inside that
								// range.
								if (errorCodeG2 > 0 && (errorCodeG2 >= ErrorCodes.INVALID_VERSION.getMinCode()
										&& errorCodeG2 <= ErrorCodes.INVALID_VERSION.getMaxCode())) {
									throw new InvalidVersionException(ErrorCodes.INVALID_VERSION, new CbpError(errorCodeG2,
											ErrorCodes.INVALID_VERSION.getMessage(errorCodeG2), ReasonCode.SDK_EXCEPTION, ""));
								} else if (errorCodeG2 == -1001) {
									throw new CryptoException(ErrorCodes.CRYPTO_ERROR, ReasonCode.SDK_EXCEPTION);
								} else if (errorCodeG2 == 1509) {
									throw new VisaPaymentSDKException(ErrorCodes.SESSION_ERROR, ReasonCode.SESSION_ERROR);
								} else {
									// Every remaining case keeps the original code in the CbpError
									// and in its message lookup.
									throw new CryptoException(ErrorCodes.GENERIC_CRYPTO_ERROR, new CbpError(errorCodeG2,
											ErrorCodes.GENERIC_CRYPTO_ERROR.getMessage(errorCodeG2), ReasonCode.SDK_EXCEPTION, ""),
											errorCodeG2);
								}

							}

						}
					} else {
						// The hook response mirrors the debugger one: wipe, threat flag, then
						// HookDetectException.
						if (context != null) {
							clearAppData(context);
						}
						UtilityFunctions.saveBooleanInSharedPreference(context, SdkConstants.THREAT_FLAG_PREF.getValue(), true);
						throw new HookDetectException();
					}

				} else {
					// The wipe runs only when the stored root status reads false, and the status
					// is written true before clearAppData starts.
					if (!(UtilityFunctions.retrieveBooleanFromPreference(context, SdkConstants.ROOT_STATUS_PREF.getValue()))) {
						UtilityFunctions.saveBooleanInSharedPreference(context, SdkConstants.ROOT_STATUS_PREF.getValue(), true);
						if (context != null) {
							clearAppData(context);
						}
					}

					// Only an exact ROOT_DETECTED code passes that code to the exception; message
					// or type matches throw the bare form.
					if (errorCodeG2 == ErrorCodes.ROOT_DETECTED.getCode()) {
						throw new RootDetectException(ErrorCodes.ROOT_DETECTED);
					} else {
						throw new RootDetectException();
					}

				}

			}
		} catch (ThreatResponseException e) {
			// a ThreatResponseException is swallowed
		}
	}

	/**
	 * Requires a non-null context, since the first step reads its files directory; the four steps
	 * run in order and any failure stops the rest, leaving later items in place.
	 */
	public static void clearAppData(Context context) {
		List<String> filesToBeRemoved = new ArrayList<String>();
		String absolutePath = context.getFilesDir().getAbsolutePath();
		filesToBeRemoved.add(absolutePath + SdkConstants.STORE_FILE_PATH);
		filesToBeRemoved.add(absolutePath + SdkConstants.CONFIG_FILE_PATH);
		try {
			// A database failure aborts before any file, key or preference is removed.
			context.deleteDatabase(SdkConstants.DATABASE.getValue());
		} catch (Exception e) {
			throw new InterruptedResetException(ErrorCodes.RESET_DATABASE_ERROR, ReasonCode.RESET_ERROR);
		}
		for (String filePath : filesToBeRemoved) {
			File file = new File(filePath);
			// Files that do not exist are skipped without error.
			if (file.exists()) {
				try {
					// File.delete signals ordinary failure by returning false, which is ignored
					// here; only a thrown exception, such as a SecurityException, reaches the
					// catch.
					file.delete();
				} catch (Exception deleteException) {
					deleteException.getLocalizedMessage();
					int firstSeed;
					int secondSeed;
					// The reset message joins decoded text, the file path and the cause's message.
					throw new InterruptedResetException(ErrorCodes.RESET_FAILED, ReasonCode.RESET_ERROR,
							IndexedCipher.decode(2, (firstSeed = IndexedCipher.seed()) * 5 % firstSeed == 0 ? ""
									: PairDecoder.decode(45, 119, ""))
									+ (file)
									+ IndexedCipher.decode(2, (secondSeed = IndexedCipher.seed()) * 3 % secondSeed != 0
									? RangeDecoder.decode("", 63, 103) : "")
									+ deleteException.getLocalizedMessage());
				}
			}
			file.getAbsolutePath();
		}
		try {
			// The five aliases are deleted one after another; if one throws, the remaining aliases
			// stay in the keystore.
			KeyStoreHelper keyStoreCleaner = new KeyStoreHelper();
			keyStoreCleaner.deleteEntry(SdkConstants.PRIMARY_KEY_ALIAS.getValue());
			keyStoreCleaner.deleteEntry(SdkConstants.SECONDARY_KEY_ALIAS.getValue());
			keyStoreCleaner.deleteEntry(SdkConstants.DATA_KEY_ALIAS.getValue());
			keyStoreCleaner.deleteEntry(SdkConstants.AUTH_KEY_ALIAS.getValue());
			keyStoreCleaner.deleteEntry(SdkConstants.DEVICE_KEY_ALIAS.getValue());
		} catch (Exception e) {
			int seed;
			throw new InterruptedResetException(ErrorCodes.RESET_FAILED, ReasonCode.RESET_ERROR,
					IndexedCipher.decode(5, (seed = IndexedCipher.seed()) * 4 % seed == 0 ? ""
							: IndexedCipher.decode(10, "")) + e.getLocalizedMessage());
		}
		// These four names are each passed to deleteSdkSharedPrefs as a preference set to remove.
		List<String> preferenceNames = new ArrayList<String>();
		preferenceNames.add(SdkConstants.ROOT_STATUS_PREF.getValue());
		preferenceNames.add(SdkConstants.SDK_PREFS.getValue());
		preferenceNames.add(SdkConstants.TOKEN_PREFS.getValue());
		preferenceNames.add(SdkConstants.SESSION_PREFS.getValue());
		if (!preferenceNames.isEmpty()) {
			for (String preferenceName : preferenceNames) {
				try {
					// The first failing deletion throws, leaving any later preference sets in
					// place.
					UtilityFunctions.deleteSdkSharedPrefs(context, preferenceName);
				} catch (Exception deleteException) {
					deleteException.getLocalizedMessage();
					int firstSeed;
					int secondSeed;
					throw new InterruptedResetException(ErrorCodes.RESET_FAILED, ReasonCode.RESET_ERROR,
							IndexedCipher.decode(1, (firstSeed = IndexedCipher.seed()) * 5 % firstSeed != 0
									? StringCipher.decode("", 35) : "")
									+ (preferenceName)
									+ IndexedCipher.decode(4, (secondSeed = IndexedCipher.seed()) * 5 % secondSeed == 0
									? "" : MaskDecoder.decode(44, ""))
									+ deleteException.getLocalizedMessage());
				}
			}
		}
	}
}
