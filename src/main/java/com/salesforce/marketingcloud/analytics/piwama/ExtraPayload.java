/*
 * Builds this FileStore subclass's payload and its arguments from the config and stored
 * preferences. buildPayload puts the package name, application id and caller's event data into an
 * inner object, wrapped under one key of the returned object. If a preference value is present, it
 * is written into the caller's eventData itself, so the argument is changed. getArgs builds a new
 * one-element array on each call, from a decoded prefix followed by a stored preference value.
 */
package com.salesforce.marketingcloud.analytics.piwama;

import android.text.TextUtils;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.storage.StorageDatabase;

import ciphers.StringCipher;
import ciphers.TextCipher;

import decoders.LiteralDecoder;
import decoders.StringDecoder;
import decoders.StringTable;
import decoders.TextTable;

import strings.StringPool;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraPayload extends FileStore {

    public ExtraPayload(MarketingCloudConfig config, StorageDatabase storage) {
        super(config, storage);
    }

    @Override
    public JSONObject buildPayload(JSONObject eventData) {
        JSONObject json = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            int packageNameSeed = TextCipher.key();
            data.put(TextCipher.decode(packageNameSeed * 2 % packageNameSeed != 0 ? StringPool.decode("", 68) : "", 2), config.appPackageName());
            int applicationIdSeed = TextCipher.key();
            data.put(TextCipher.decode(applicationIdSeed * 2 % applicationIdSeed != 0 ? TextTable.decode(113, 80, "") : "", 5), config.applicationId());
            int lookupSeed = TextCipher.key();
            // The null default plus the isEmpty check mean eventData only gets this field when the
            // stored value is non-empty.
            String storedValue = storage.preferences().get(TextCipher.decode(lookupSeed * 4 % lookupSeed != 0 ? TextCipher.decode("", 68) : "", 5), null);
            if (!TextUtils.isEmpty(storedValue)) {
                int storedFieldSeed = TextCipher.key();
                // This writes into the argument, not into data, so the caller sees the added field
                // after the call returns.
                eventData.put(TextCipher.decode(storedFieldSeed * 5 % storedFieldSeed == 0 ? "" : LiteralDecoder.decode("", 14, 120), 4), storedValue);
            }
            int eventDataSeed = TextCipher.key();
            data.put(TextCipher.decode(eventDataSeed * 2 % eventDataSeed == 0 ? "" : StringTable.decode("", 10, 2), 6), eventData);
            int dataSeed = TextCipher.key();
            json.put(TextCipher.decode(dataSeed * 3 % dataSeed != 0 ? StringDecoder.decode(59, 52, "") : "", 4), data);
        } catch (JSONException e) {
            int errorSeed = TextCipher.key();
            Logger.logException(PiwamaAnalytics.TAG, e, TextCipher.decode(errorSeed * 2 % errorSeed != 0 ? StringDecoder.decode(23, 121, "") : "", 5));
            // An empty object replaces the partial result, but any field already written into
            // eventData stays.
            json = new JSONObject();
        }
        return json;
    }

    @Override
    public Object[] getArgs() {
        // Unlike AppPayload, a new array is built on each call. A missing preference falls back to
        // an empty string, so the result is then just the prefix.
        try {
            Object[] args = new Object[1];
            StringBuilder builder = new StringBuilder();
            int prefixSeed = StringCipher.key();
            StringBuilder prefixed = builder.append(StringCipher.decode(3, prefixSeed * 5 % prefixSeed != 0 ? StringDecoder.decode(88, 14, "") : ""));
            int lookupSeed = StringCipher.key();
            args[0] = prefixed.append(storage.preferences().get(StringCipher.decode(2, lookupSeed * 4 % lookupSeed != 0 ? StringDecoder.decode(94, 123, "") : ""), "")).toString();
            return args;
        } catch (ExtraPayload$IOException e) {
            // Returns null rather than an array when the caught exception occurs.
            return null;
        }
    }
}
