/*
 * Gives a minimum and a maximum, and evaluates a context with two string lists to an int.
 */
package app.pipeline;

import java.util.List;

import app.core3.AppContext;

public interface Evaluator {
    int getMin();
    int getMax();
    int evaluate(AppContext appContext, List<String> resultsQueue, List<String> extraData);
}
