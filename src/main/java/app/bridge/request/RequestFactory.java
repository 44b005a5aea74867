/*
 * Builds a ContextEntry from a Context, a map of string parameters and a header string.
 */
package app.bridge.request;

import app.model2.ContextEntry;
import com.dorlevan.lambda.Context;

import java.util.Map;

public interface RequestFactory {
    ContextEntry createEntry(Context context, Map<String, String> params, String header);

}
