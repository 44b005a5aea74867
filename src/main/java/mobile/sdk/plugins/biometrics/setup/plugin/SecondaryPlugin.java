package mobile.sdk.plugins.biometrics.setup.plugin;

import java.util.List;

import app.core3.AppContext;
import app.pipeline.Evaluator;
import m0.b.s0.a.q1.errors.InvalidJsonError;
import m0.b.s0.a.q1.plugin.PluginOutput;
import m0.b.s0.a.setup.parse.ArrayMapConverter;
import m0.b.s0.a.setup.store.RenderService;
import mobile.sdk.plugins.biometrics.setup.template.TemplateRenderer;

/**
 * Evaluator that fills a template from name and value pairs: the first input is the template, the others
 * alternate names and values; the rendered text is the first output. Returns 0, or 1 when a value lacks.
 */
public class SecondaryPlugin implements Evaluator {

    public final RenderService renderer = new RenderService(new TemplateRenderer());

    @Override
    public int getMin() {
        return 1;
    }

    @Override
    public int getMax() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int evaluate(AppContext appContext, List<String> inputs, List<String> outputs) {
        if (inputs == null || inputs.isEmpty()) {
            return 1;
        }
        String[] pairs = inputs.subList(1, inputs.size()).toArray(new String[0]);
        try {
            PluginOutput.put(outputs, renderer.render(inputs.get(0), pairs, new ArrayMapConverter(0, 1)));
            return 0;
        } catch (InvalidJsonError e) {
            return 1;
        }
    }
}
