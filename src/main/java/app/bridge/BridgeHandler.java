/*
 * Converts between a String and a Context in both directions, through deserialize and serialize.
 */
package app.bridge;

import com.dorlevan.lambda.Context;

public interface BridgeHandler {
    Context deserialize(String s);

    String serialize(Context ctx);

}
