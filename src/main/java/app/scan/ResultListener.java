package app.scan;

import java.util.List;

/** Hears a scanner's run (app.bridge8 ResultForwarder, StateForwarder): its results and its progress. */
public interface ResultListener {
    void onResults(List<String> results);

    void onProgress(int progress);
}
