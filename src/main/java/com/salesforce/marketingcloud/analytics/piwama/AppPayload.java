/*
 * Builds the JSON payload this FileStore subclass sends. It holds one constant key/value pair, the
 * application id, up to two values read from preferences, and a nested object with the package
 * name and the caller's event data. Each preference value is added only when it is non-empty. If
 * any put throws JSONException, the error is logged and an empty object is returned instead of a
 * partly filled one. getArgs always returns the one shared static array.
 */
package com.salesforce.marketingcloud.analytics.piwama;

import android.text.TextUtils;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.storage.StorageDatabase;

import ciphers.StringCipher;
import ciphers.TextCipher;

import codecs.TextDecoder;

import decoders.LiteralTable;
import decoders.StringDecoder;
import decoders.StringTable;
import decoders.TextTable;

import strings.StringPool;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPayload extends FileStore {
	/**
	 * A single shared one-element array holding an empty string, returned by every getArgs call.
	 */
	public static final Object[] defaultArgs = new Object[] {""};

	public AppPayload(MarketingCloudConfig config, StorageDatabase storage) {
		super(config, storage);
	}

	@Override
	public JSONObject buildPayload(JSONObject eventData) {
		JSONObject json = new JSONObject();
		try {
			int constantKeySeed = StringDecoder.key();
			String constantKey = StringDecoder.decode(1, 63, constantKeySeed * 2 % constantKeySeed != 0 ? TextCipher.decode("", 37) : "");
			int constantValueSeed = StringDecoder.key();
			json.put(constantKey, StringDecoder.decode(6, 12, constantValueSeed * 3 % constantValueSeed != 0 ? TextCipher.decode("", 38) : ""));
			int applicationIdSeed = StringDecoder.key();
			json.put(StringDecoder.decode(2, 113, applicationIdSeed * 2 % applicationIdSeed != 0 ? TextCipher.decode("", 60) : ""), config.applicationId());

			int lookupSeed = StringDecoder.key();
			// A missing preference comes back as the null default, which the isEmpty check below
			// treats like an empty string.
			String deviceId = storage.preferences()
			                         .get(StringDecoder.decode(4, 94, lookupSeed * 2 % lookupSeed == 0 ? "" : TextDecoder.decode(117, "")), null);

			if (!TextUtils.isEmpty(deviceId)) {
				int lookupFieldSeed = StringDecoder.key();
				json.put(StringDecoder.decode(2, 57, lookupFieldSeed * 3 % lookupFieldSeed != 0 ? StringPool.decode("", 40) : ""), deviceId);
			}

			int extraLookupSeed = StringDecoder.key();
			// The same variable is reused for a second, independent preference lookup; the first
			// value is already stored in json.
			deviceId = storage.preferences()
			                  .get(StringDecoder.decode(2, 10, extraLookupSeed * 5 % extraLookupSeed == 0 ? "" : TextTable.decode(118, 33, "")), null);

			if (!TextUtils.isEmpty(deviceId)) {
				int extraFieldSeed = StringDecoder.key();
				json.put(StringDecoder.decode(2, 58, extraFieldSeed * 5 % extraFieldSeed == 0 ? "" : TextTable.decode(72, 8, "")), deviceId);
			}

			// Package name and event data sit in their own nested object, which goes into json as
			// the last step.
			JSONObject appInfo = new JSONObject();
			int packageNameSeed = StringDecoder.key();
			appInfo.put(StringDecoder.decode(4, 126, packageNameSeed * 4 % packageNameSeed != 0 ? StringCipher.decode(109, "") : ""), config.appPackageName());
			int eventDataSeed = StringDecoder.key();
			appInfo.put(StringDecoder.decode(4, 118, eventDataSeed * 5 % eventDataSeed == 0 ? "" : StringDecoder.decode(31, 19, "")), eventData);

			int appInfoSeed = StringDecoder.key();
			json.put(StringDecoder.decode(5, 124, appInfoSeed * 2 % appInfoSeed != 0 ? LiteralTable.decode(91, 80, "") : ""), appInfo);
		} catch (JSONException e) {
			int errorSeed = StringDecoder.key();
			Logger.logException(PiwamaAnalytics.TAG, e, StringDecoder.decode(5, 55, errorSeed * 3 % errorSeed == 0 ? "" : StringTable.decode("", 119, 9)));
			// Swapping in a fresh object means callers never receive the partly built json.
			json = new JSONObject();
		}

		return json;
	}

	@Override
	public Object[] getArgs() {
		return defaultArgs;
	}
}
