package app.dispatch.validation;

import java.util.List;

import app.core3.AppContext;
import app.pipeline.Evaluator;

/**
 * Checks that at least one argument is given and that none is blank.
 * evaluate answers 0 when the arguments hold, 1 when they don't.
 */
public class NonBlankValidator implements Evaluator {
    @Override
    public int getMin() {
        return 1;
    }

    @Override
    public int getMax() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int evaluate(AppContext appContext, List<String> params, List<String> results) {
        try {
            int size = params == null ? 0 : params.size();
            if (size < getMin() || size > getMax()) {
                return 1;
            }
            for (String value : params) {
                if (value == null || value.trim().isEmpty()) {
                    return 1;
                }
            }
            return 0;
        } catch (ValidationException e) {
            return 1;
        }
    }
}
