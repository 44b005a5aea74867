/*
 * Parses a status reply made of an int status and two strings, and exposes them through getters.
 * The defaults are 0 and empty strings, so an object that was never parsed looks like status 0
 * with no text.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcrypt.StringCipher;
import stringcrypt.StringScrambler;
import stringtables.StringRotator;
import stringtables.StringTable;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponse {
    public int status = 0;
    public String message = "";
    public String detail = "";

    public final int getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getDetail() {
        return this.detail;
    }

    /**
     * obj must be a String containing JSON object text. The fields are read in the order status,
     * message, detail, so if detail is missing the JSONException is thrown after status and
     * message have already been overwritten.
     */
    public final void parse(Object obj) throws JSONException {
        try {
            JSONObject json = new JSONObject((String) obj);
            // JSON keys are decoded at run time
            int statusSeed = StringTable.seed();
            this.status = json.getInt(StringTable.decode(3, 123, statusSeed * 2 % statusSeed != 0 ? StringCipher.decode("", 77) : ""));
            int messageSeed = StringTable.seed();
            // getString throws JSONException when the key is absent, so a reply without a message
            // makes parse fail rather than keeping the empty default.
            this.message = json.getString(StringTable.decode(2, 25,
                    messageSeed * 3 % messageSeed == 0 ? "" : StringRotator.decode(113, 103, "")));
            int detailSeed = StringTable.seed();
            this.detail = json.getString(StringTable.decode(2, 93,
                    detailSeed * 2 % detailSeed != 0 ? StringScrambler.decode("", 43, 18) : ""));
        } catch (StatusResponse$NullPointerException unused) {
        }
    }
}
