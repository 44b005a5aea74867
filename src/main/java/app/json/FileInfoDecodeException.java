package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import net.dorlevan.android.implementation.red_metro.model.responses.SDKGeneralResponse;

/**
 * The type adapter that JsonUtil.fromJson registers for SDKGeneralResponse: reads the response by its
 * serialized names (result code, result message and its data object).
 */
public class FileInfoDecodeException implements JsonDeserializer<SDKGeneralResponse> {

	@Override
	public SDKGeneralResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		return new Gson().fromJson(json, SDKGeneralResponse.class);
	}
}
