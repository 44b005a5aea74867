package app.codec4;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.records.HttpTransport;
import app.records.Option;
import app.records.TransportListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the API call of a page: the API and its function stand in slots 109 and 110 (a VTCallAPI step or a script's
 * callApi sets them), the page's registers are its input. The call is posted, as JSON, through the app's HTTP
 * transport (ServiceRegistry.getFormatter) to the server of the stored setting "webUrl"; the answer's registers (a JSON
 * object of register numbers and values) come back into the page and slot 112 holds the call's status: "0" when it
 * succeeded, else the transport's error. The listener, when there is one, hears the answer, or the end on an error.
 */
public class Dispatcher {

    public final ConfigurationPage page;
    public final Listener listener;

    public Dispatcher(ConfigurationPage page) {
        this(page, null);
    }

    public Dispatcher(ConfigurationPage page, Listener listener) {
        this.page = page;
        this.listener = listener;
    }

    public void dispatch() {
        final Preferences store = Preferences.getInstance();
        Map<String, String> registers = new LinkedHashMap<>();
        for (Integer index : store.registerIndices(page)) {
            registers.put(String.valueOf(index), store.getRegister(page, index));
        }
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("api", store.getString(109));
        call.put("function", store.getString(110));
        call.put("registers", registers);
        String body = new Gson().toJson(call);

        HttpTransport transport = ServiceRegistry.getFormatter().getSource();
        transport.setListener(new TransportListener() {
            @Override
            public void onResponse(HttpTransport transport, Option request, ByteBuffer answer) {
                transport.closeConnection();
                String text = answer == null ? "" : new String(answer.array(), StandardCharsets.UTF_8);
                Map<String, String> values = new Gson().fromJson(text, new TypeToken<Map<String, String>>() {}.getType());
                if (values != null) {
                    for (Map.Entry<String, String> value : values.entrySet()) {
                        store.setRegister(page, Integer.parseInt(value.getKey()), value.getValue());
                    }
                }
                store.setString(112, "0");
                if (listener != null) {
                    listener.onMessage(text);
                }
            }

            @Override
            public void onProgress(HttpTransport transport, float fraction, int total, int done) {
            }

            @Override
            public void onError(HttpTransport transport, Option request, TransportError error, String message) {
                transport.closeConnection();
                store.setString(112, String.valueOf(error.ordinal() + 1));
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        if (transport.execute(new Option(HttpTransport.HttpMethod.POST, store.getWebUrl(), -1, body))) {
            transport.writeBody(body.getBytes(StandardCharsets.UTF_8));
        }
    }
}
