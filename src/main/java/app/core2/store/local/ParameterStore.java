package app.core2.store.local;

import java.util.Hashtable;

// The configuration parameters that the session does not handle itself, by name.
public class ParameterStore {
    public final Hashtable<String, String> parameters = new Hashtable<>();

    public void reset() {
        parameters.clear();
    }

    public void handleUpdate(String name, String value) {
        parameters.put(name, value);
    }
}
