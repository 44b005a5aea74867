/*
 * Serialises one String into a single-entry JSON object. toJson returns null if its caught
 * exception type occurs.
 */
package com.samsung.accessory.safiletransfer.message;

import stringkeys.KeyedString;
import stringtables.StringRotator;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringMessage {
    public String value;

    public StringMessage() {
    }

    public StringMessage(String value) {
        this.value = value;
    }

    public final JSONObject toJson() throws JSONException {
        try {
            JSONObject json = new JSONObject();
            // JSON keys are decoded at run time
            int valueSeed = KeyedString.seed();
            // When value is null, put removes the key, so the result is an empty object rather
            // than one holding a null entry. The key comes from KeyedString.decode with 4 as its
            // first argument.
            json.put(KeyedString.decode(4, valueSeed * 5 % valueSeed == 0 ? "" : StringRotator.decode(112, 7, "")), this.value);

            return json;
        } catch (StringMessage$NullPointerException unused) {
            return null;
        }
    }
}
