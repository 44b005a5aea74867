/*
 * Wraps another RemoteClient and forwards each call to it with the same arguments. A
 * ClientException thrown by the delegate is swallowed, so the JSON and Bitmap calls then return
 * null and saveValue returns normally. Subclasses inherit this forwarding for each method they do
 * not override.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

import app.bridge5.DeviceInfo2;

import app.client.ApiException;

import org.json.JSONObject;

public abstract class DelegatingClient implements RemoteClient {

	public final RemoteClient delegate;

	public DelegatingClient(RemoteClient delegate) {
		this.delegate = delegate;
	}

	@Override
	public JSONObject requestJson(DeviceInfo2 deviceInfo, String identifier, Map extraParams)
			throws ApiException {
        JSONObject retVal = null;
		try {
			retVal = delegate.requestJson(deviceInfo, identifier, extraParams);
		} catch (ClientException ex) {

		}
        return retVal;
	}

	@Override
	public JSONObject submit(Long instanceId, DeviceInfo2 deviceInfo, String identifier, Map formParams)
			throws ApiException {
        JSONObject retVal = null;
		try {
			retVal = delegate.submit(instanceId, deviceInfo, identifier, formParams);
		} catch (ClientException ex) {

		}
		return retVal;
	}

	@Override
	public void saveValue(String key, String value) throws ApiException {
		try {
			// A ClientException here is dropped, so the caller cannot tell whether the value was
			// stored.
			delegate.saveValue(key, value);
		} catch (ClientException ex) {

		}
	}

	@Override
	public Bitmap fetchBitmap(ImageRequest imageRequest, String sessionId)
			throws ApiException {
        Bitmap retVal = null;
		try {
			retVal = delegate.fetchBitmap(imageRequest, sessionId);
		} catch (ClientException ex) {

		}
        return retVal;
	}

	@Override
	public JSONObject fetchJson(String sessionId, String url) throws ApiException {
        JSONObject retVal = null;
		try {
			retVal = delegate.fetchJson(sessionId, url);
		} catch (ClientException ex) {

		}
		return retVal;
	}
}
