/*
 * Receives start, progress, warning, result and coded-error notifications from a running task.
 */
package app.core2;

public interface ProgressListener {

    void onStart();

    void onResult(String result);

    void onWarning(String warning);

    void onProgress(int progress);

    void onError(int errorCode, String error);

}
