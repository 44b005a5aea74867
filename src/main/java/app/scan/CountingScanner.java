package app.scan;

import app.configuration.ConfigurationPage;

import java.util.List;

/** A scanner that counts over a page's values in its range (app.bridge8.Dispatcher.setEvaluator; app.codec4.EntryRegistry). */
public interface CountingScanner {
    int getStart();

    int getEnd();

    int count(ConfigurationPage page, List<String> input, List<String> output);
}
