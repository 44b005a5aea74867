/*
 * Reads the captured face's template from a static field of the template screen and writes it,
 * Base64 encoded, into slot 0 of the results, returning the SUCCESS code, or the NO_FACES code
 * when no template is there.
 */
package app.core.plugins.impl.liveness.steps;

import android.util.Base64;

import java.util.List;

import app.core3.AppContext;
import app.face.AppConstants;
import app.lifecycle2.LivenessFlow;
import app.pipeline.Evaluator;

import net.dorlevan.android.implementation.bribetra.activity.TemplateVerifierActivity;

/**
 * Plugin action that hands on the template that the template screen made of the captured face
 * (TemplateVerifierActivity.templateData), Base64 encoded, as the first result.
 */
public class TemplateListener implements Evaluator {

    public final LivenessFlow flow;

    public TemplateListener(LivenessFlow flow) {
        this.flow = flow;
    }

    @Override
    public int getMin() {
        return AppConstants.FailureCode.TEMPLATE.getCode();
    }

    @Override
    public int getMax() {
        return 580;
    }

    @Override
    public int evaluate(AppContext context, List<String> params, List<String> results) {
        final byte[] template = TemplateVerifierActivity.templateData;
        // Null means the screen stored no template; the results list is then left untouched.
        if (template == null) {
            return AppConstants.ResultCode.NO_FACES.getCode();
        }
        final String encoded = Base64.encodeToString(template, Base64.NO_WRAP);
        // An existing slot 0 is overwritten and any later entries are kept; an empty list gets the
        // value appended.
        if (results.isEmpty()) {
            results.add(encoded);
        } else {
            results.set(0, encoded);
        }
        return AppConstants.ResultCode.SUCCESS.getCode();
    }
}
