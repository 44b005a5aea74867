/*
 * Wraps an integer id and a nested JSONObject in a two-entry JSON object. toJson returns null if
 * its caught exception type is raised while building.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcrypt.StringCipher;
import stringkeys.KeyedString;
import stringtables.StringMixer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntJsonMessage {
    public int id;
    public JSONObject data;

    public IntJsonMessage() {
    }

    public IntJsonMessage(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public final JSONObject toJson() throws JSONException {
        try {
            JSONObject json = new JSONObject();
            // JSON keys are decoded at run time
            int idSeed = StringCipher.seed();
            // id goes through the int overload of put and is stored as a number. Its key comes
            // from StringCipher.decode with 2 as the second argument.
            json.put(StringCipher.decode(idSeed * 3 % idSeed == 0 ? "" : StringMixer.decode(77, 98, ""), 2), this.id);
            int dataSeed = StringCipher.seed();
            // data is stored as a nested object, not as text. A null data leaves this key out of
            // the result.
            json.put(StringCipher.decode(dataSeed * 4 % dataSeed != 0 ? KeyedString.decode(43, "") : "", 3), this.data);

            return json;
        } catch (IntJsonMessage$NullPointerException unused) {
            return null;
        }
    }
}
