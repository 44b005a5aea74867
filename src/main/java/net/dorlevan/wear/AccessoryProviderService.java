package net.dorlevan.wear;

import com.samsung.accessory.safiletransfer.message.StatusResponse;

import app.codec.LogLevel;
import app.events.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wearable provider agent that the manifest names: the accessory SDK starts it, the base accepts the peer's
 * connection and hands each message of the socket here as JSON, which is read as the peer's file-transfer status.
 */
public class AccessoryProviderService extends AccessoryProviderServiceBase {
	public final StatusResponse status = new StatusResponse();

	@Override
	public void onMessage(int channelId, JSONObject data) {
		try {
			status.parse(data.toString());
		} catch (JSONException e) {
			EventDispatcher.instance.log(e, LogLevel.ERROR);
		}
	}
}
