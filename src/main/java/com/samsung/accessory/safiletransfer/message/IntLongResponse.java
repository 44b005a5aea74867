/*
 * Parses a JSON reply holding an int code and a long timestamp. Until parse succeeds, getCode
 * returns -1 and getTimestamp returns 0.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcrypt.StringShifter;
import stringtables.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntLongResponse {
    public int code = -1;
    public long timestamp = 0;

    public final int getCode() {
        return this.code;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void parse(Object obj) throws JSONException {
        try {
            JSONObject json = new JSONObject((String) obj);
            // JSON keys are decoded at run time
            int codeSeed = StringShifter.seed();
            // code is assigned before timestamp is read, so a missing or non-numeric timestamp
            // throws JSONException after code has already changed.
            this.code = json.getInt(StringShifter.decode(1, codeSeed * 4 % codeSeed != 0 ? StringShifter.decode(44, "") : ""));
            int timestampSeed = StringShifter.seed();
            // getLong accepts the full 64-bit range, which is why timestamp is a long.
            this.timestamp = json.getLong(StringShifter.decode(3, timestampSeed * 3 % timestampSeed != 0 ? StringDecoder.decode("", 11, 44) : ""));
        } catch (IntLongResponse$NullPointerException unused) {
        }
    }
}
