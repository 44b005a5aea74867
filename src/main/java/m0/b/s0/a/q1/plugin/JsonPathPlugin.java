package m0.b.s0.a.q1.plugin;

import java.util.List;

import app.core3.AppContext;
import app.pipeline.Evaluator;
import m0.b.s0.a.q1.jsonpath.JsonQuery;
import m0.b.s0.a.setup.store.ResourceResolver;

/**
 * Evaluator that reads a JSON path: inputs are the JSON text and the path; the value found is the first
 * output. Returns 0 when a value is found, 1 when the inputs are missing or the path finds nothing.
 */
public class JsonPathPlugin implements Evaluator {

    public final ResourceResolver resolver = new ResourceResolver(new JsonQuery());

    @Override
    public int getMin() {
        return 2;
    }

    @Override
    public int getMax() {
        return 2;
    }

    @Override
    public int evaluate(AppContext appContext, List<String> inputs, List<String> outputs) {
        if (inputs == null || inputs.size() < 2) {
            return 1;
        }
        String value;
        try {
            value = resolver.resolve(inputs.get(0), inputs.get(1));
        } catch (RuntimeException e) {
            return 1;
        }
        if (value == null) {
            return 1;
        }
        PluginOutput.put(outputs, value);
        return 0;
    }
}
