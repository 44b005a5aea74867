package m0.b.s0.a.q1.jsonpath;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.PathNotFoundException;

import java.util.Collection;
import java.util.Map;

/**
 * Reads the value at a JSON path of a JSON text: a string or number as its text, an object or array as JSON,
 * and null where the path finds nothing.
 */
public class JsonQuery {

    public String query(String json, String path) {
        Object value;
        try {
            value = JsonPath.read(json, path);
        } catch (PathNotFoundException e) {
            return null;
        }
        if (value instanceof Map || value instanceof Collection) {
            return Configuration.defaultConfiguration().jsonProvider().toJson(value);
        }
        return value == null ? null : String.valueOf(value);
    }
}
