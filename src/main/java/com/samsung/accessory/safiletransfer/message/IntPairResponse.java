/*
 * Parses a JSON reply holding two integers, which are read back through getFirst and getSecond.
 * Both stay -1 until parse assigns them.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcrypt.StringScrambler;
import stringtables.StringDecoder;
import stringtables.StringMixer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntPairResponse {
    public int first = -1;
    public int second = -1;

    public final int getFirst() {
        return this.first;
    }

    /**
     * obj must be a String containing JSON object text. first is assigned, then second, and then a
     * third key is read as a string whose value is dropped. A JSONException at any step keeps
     * whatever was already assigned, for example first updated while second is still -1.
     */
    public final void parse(Object obj) throws JSONException {
        try {
            JSONObject json = new JSONObject((String) obj);
            // JSON keys are decoded at run time
            int firstSeed = StringDecoder.seed();
            this.first = json.getInt(StringDecoder.decode(firstSeed * 2 % firstSeed != 0
                    ? StringScrambler.decode("", 89, 31) : "", 97, 5));
            int secondSeed = StringDecoder.seed();
            this.second = json.getInt(StringDecoder.decode(secondSeed * 4 % secondSeed == 0 ? ""
                    : StringMixer.decode(76, 6, ""), 9, 2));
            int textSeed = StringDecoder.seed();
            json.getString(StringDecoder.decode(textSeed * 2 % textSeed != 0 ? StringMixer.decode(124, 116, "")
                    : "", 81, 2));
        } catch (IntPairResponse$NullPointerException unused) {
        }
    }

    public final int getSecond() {
        return this.second;
    }
}
