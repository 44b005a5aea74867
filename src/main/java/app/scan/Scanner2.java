package app.scan;

import app.configuration.ConfigurationPage;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * A scanner over a page's values (app.bridge8.ListenerWrapper; registered with app.codec4.EntryRegistry): its range,
 * a run over the page with its input and output lists, and the listener that hears the run.
 */
public interface Scanner2 {
    int getStart();

    int getEnd();

    void execute(ConfigurationPage page, List<String> input, List<String> output) throws IOException, NoSuchAlgorithmException;

    void setListener(ResultListener listener);
}
