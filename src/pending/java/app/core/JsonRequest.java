/*
 * Takes the record JSON that SecureLocationClient builds and adds the client hash and the
 * upper-cased account name to it. It does this both for submitted records and for newly created
 * ones.
 */
package app.core;

import android.content.Context;

import java.util.Map;

import app.client.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the client hash and the upper-cased account name to the records' JSON.
 */
public class JsonRequest extends SecureLocationClient {

    public JsonRequest(Context context, int accountType, int accountGroup,
                       String logonUrl, String accountName) {
        super(context, accountType, accountGroup, logonUrl, accountName);
    }

    @Override
    public JSONObject submitRecord(Long timestamp, ProviderInfo provider, String label, Map data)
            throws ApiException
    {
        // The parent builds the object first. If a put then fails with JSONException, the error is
        // printed and the object is still returned, possibly without the added entries.
        JSONObject out = super.submitRecord(timestamp, provider, label, data);
        try {
            out.put(JsonKeys.clientHash.key(), JsonKeys.clientHash.value());
            // A null accountName throws a NullPointerException, which this catch block does not
            // handle. toUpperCase() with no argument follows the default locale.
            out.put(JsonKeys.accountKey.key(), accountName.toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out;
    }

    @Override
    public JSONObject createRecord(ProviderInfo provider, String label, Map data)
            throws ApiException
    {
        JSONObject out = super.createRecord(provider, label, data);
        try {
            out.put(JsonKeys.clientHash.key(), JsonKeys.clientHash.value());
            // These are the same two entries as in submitRecord, with the same handling of
            // failures.
            out.put(JsonKeys.accountKey.key(), accountName.toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out;
    }

}
