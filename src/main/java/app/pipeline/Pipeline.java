/*
 * A unit of work with a stage and count that runs against a context, fills two string lists, may
 * throw IOException or NoSuchAlgorithmException, and reports to a StatusListener.
 */
package app.pipeline;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import app.core3.AppContext;

public interface Pipeline {
    int getStage();
    int getCount();
    void run(AppContext appContext, List<String> resultsList, List<String> failedList) throws IOException, NoSuchAlgorithmException;
    void setListener(StatusListener listener);
}
