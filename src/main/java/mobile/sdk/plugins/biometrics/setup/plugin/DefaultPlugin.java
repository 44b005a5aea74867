package mobile.sdk.plugins.biometrics.setup.plugin;

import java.util.List;

import app.core3.AppContext;
import app.pipeline.Evaluator;
import m0.b.s0.a.q1.errors.InvalidJsonError;
import m0.b.s0.a.q1.plugin.PluginOutput;
import m0.b.s0.a.setup.parse.JsonMapConverter;
import m0.b.s0.a.setup.store.RenderService;
import mobile.sdk.plugins.biometrics.setup.template.TemplateRenderer;

/**
 * Evaluator that fills a template from a JSON object: inputs are the template and the JSON text; the
 * rendered text is the first output. Returns 0, or 1 when the inputs are missing or the JSON is invalid.
 */
public class DefaultPlugin implements Evaluator {

    public final RenderService renderer = new RenderService(new TemplateRenderer());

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
        try {
            PluginOutput.put(outputs, renderer.render(inputs.get(0), inputs.get(1), new JsonMapConverter()));
            return 0;
        } catch (InvalidJsonError e) {
            return 1;
        }
    }
}
