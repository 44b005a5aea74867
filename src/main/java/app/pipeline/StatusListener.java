/*
 * Receives status detail lists and a progress value as a percentage.
 */
package app.pipeline;

import java.util.List;

public interface StatusListener {
    void onStatus(List<String> details);
    void onProgress(int progressPercent);
}
