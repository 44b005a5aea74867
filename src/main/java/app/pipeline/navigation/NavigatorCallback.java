/*
 * Receives a result code and the destination reached after navigating.
 */
package app.pipeline.navigation;

public interface NavigatorCallback {
    void onResult(int code);
    void onNavigated(String destination);
}
