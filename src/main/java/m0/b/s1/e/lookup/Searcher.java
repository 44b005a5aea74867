package m0.b.s1.e.lookup;

import com.google.gson.Gson;

/**
 * The parser that app.prefs.ServiceRegistry hands out: looks a parameter up, checks the JSON of
 * a match (app.bridge.core.NativeBridge), and reads a JSON text into lists and maps (app.download).
 */
public interface Searcher {

    int lookupId(String parameterId);

    int lookupMatch(String parameterId, String contentType, String errorMessage, String dataArray);

    /** A JSON array becomes a List, an object a Map, a number a Double. */
    default Object parse(String json) {
        return new Gson().fromJson(json, Object.class);
    }
}
