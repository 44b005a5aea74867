package app.dispatch.validation;

import java.util.List;

import app.core3.AppContext;
import app.pipeline.Evaluator;

/**
 * Checks that at most one argument is given; none is allowed.
 * evaluate answers 0 when the arguments hold, 1 when they don't.
 */
public class OptionalValidator implements Evaluator {
    @Override
    public int getMin() {
        return 0;
    }

    @Override
    public int getMax() {
        return 1;
    }

    @Override
    public int evaluate(AppContext appContext, List<String> params, List<String> results) {
        try {
            int size = params == null ? 0 : params.size();
            if (size < getMin() || size > getMax()) {
                return 1;
            }
            return 0;
        } catch (ValidationException e) {
            return 1;
        }
    }
}
