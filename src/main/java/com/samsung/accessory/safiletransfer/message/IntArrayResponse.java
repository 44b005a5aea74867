/*
 * Reads a JSON reply that carries an integer array and a total count, and exposes them through
 * getters once parse has run. Before that, values is null and total is -1.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcodec.StringCodec;
import stringcrypt.StringScrambler;
import stringcrypt.StringShifter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IntArrayResponse {
    public int[] values = null;
    public int total = -1;

    public final int[] getValues() {
        return this.values;
    }

    public final int getTotal() {
        return this.total;
    }

    /**
     * obj must be a String holding JSON object text, otherwise the cast throws ClassCastException.
     * Malformed text or a missing key throws JSONException out of parse. total is assigned before
     * values, so a failure after that point leaves total updated while values keeps its old
     * contents.
     */
    public final void parse(Object obj) throws JSONException {
        try {
            JSONObject json = new JSONObject((String) obj);
            // JSON keys are decoded at run time
            int valuesSeed = StringShifter.seed();
            JSONArray array = json.getJSONArray(StringShifter.decode(3,
                    valuesSeed * 4 % valuesSeed == 0 ? "" : StringCodec.decode("", 21)));
            int totalSeed = StringShifter.seed();
            this.total = json.getInt(StringShifter.decode(4,
                    totalSeed * 2 % totalSeed != 0
                    ? StringScrambler.decode("", 68, 95)
                    : ""));
            int textSeed = StringShifter.seed();
            // The returned string is not kept, but the call still throws JSONException when the
            // key is absent, and it runs before values is replaced.
            json.getString(StringShifter.decode(1, textSeed * 5 % textSeed != 0 ? StringShifter.decode(6, "") : ""));
            this.values = new int[array.length()];
            // Each element is read with getInt, which throws on a non-numeric element. In that
            // case values is left as the new array, filled up to the failure and zero beyond it.
            for (int i = 0; i < array.length(); i++) {
                this.values[i] = array.getInt(i);
            }
        } catch (IntArrayResponse$NullPointerException unused) {
        }
    }
}
