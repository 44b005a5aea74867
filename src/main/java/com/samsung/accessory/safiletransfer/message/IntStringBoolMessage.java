/*
 * Packs an int id, a name and an enabled flag into a three-entry JSON object. toJson returns null
 * if its caught exception type occurs.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcodec.StringCodec;
import stringtables.StringDecoder;
import stringtables.StringTable;
import stringtables.StringUnpacker;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntStringBoolMessage {
    public int id;
    public String name;
    public boolean enabled;

    public IntStringBoolMessage() {
    }

    public IntStringBoolMessage(int id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * Keys are decoded with StringUnpacker.decode, and entries are put in the order id, name,
     * enabled. A null name is omitted because put removes a key given a null value. id and enabled
     * are primitives, so they are added whenever no exception intervenes.
     */
    public final JSONObject toJson() throws JSONException {
        try {
            JSONObject json = new JSONObject();
            // JSON keys are decoded at run time
            int idSeed = StringUnpacker.seed();
            json.put(StringUnpacker.decode(idSeed * 2 % idSeed == 0 ? "" : StringTable.decode(115, 96, ""),
                    4, 106), this.id);
            int nameSeed = StringUnpacker.seed();
            json.put(StringUnpacker.decode(nameSeed * 4 % nameSeed != 0 ? StringDecoder.decode("", 66, 11)
                    : "", 3, 74), this.name);
            int enabledSeed = StringUnpacker.seed();
            // The boolean overload of put stores enabled as a JSON true or false literal, not as a
            // string.
            json.put(StringUnpacker.decode(enabledSeed * 4 % enabledSeed == 0 ? "" : StringCodec.decode("", 86), 1, 51), this.enabled);

            return json;
        } catch (IntStringBoolMessage$NullPointerException unused) {
            return null;
        }
    }
}
