package app.core;

import android.graphics.Bitmap;

import java.util.Map;

import app.bridge5.DeviceInfo2;
import app.client.ApiException;

import org.json.JSONObject;

/**
 * A client of the app's server, as DelegatingClient hands each call on to the client that it wraps.
 */
public interface RemoteClient {
    JSONObject requestJson(DeviceInfo2 deviceInfo, String identifier, Map extraParams) throws ApiException;

    JSONObject submit(Long instanceId, DeviceInfo2 deviceInfo, String identifier, Map formParams) throws ApiException;

    void saveValue(String key, String value) throws ApiException;

    Bitmap fetchBitmap(ImageRequest imageRequest, String sessionId) throws ApiException;

    JSONObject fetchJson(String sessionId, String url) throws ApiException;
}
