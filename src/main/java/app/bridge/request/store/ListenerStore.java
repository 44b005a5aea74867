/*
 * Adds or removes a listener identified by a URL string together with a policy Context.
 */
package app.bridge.request.store;

import com.dorlevan.lambda.Context;

public interface ListenerStore {
    void addListener(String url, Context policy);

    void removeListener(String url, Context policy);

}
