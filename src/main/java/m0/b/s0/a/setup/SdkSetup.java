/*
 * Registers three evaluator plugins with the client API whenever an instance is constructed. It
 * also serves as a token provider whose token is the string "1", whose secret is null, and whose
 * isValid returns false for every token.
 */
package m0.b.s0.a.setup;

import mobile.sdk.plugins.biometrics.setup.plugin.DefaultPlugin;
import m0.b.s0.a.q1.plugin.JsonPathPlugin;
import mobile.sdk.plugins.biometrics.setup.plugin.SecondaryPlugin;

import app.core3.ServiceContainer;
import app.pipeline.TokenProvider;

public class SdkSetup implements TokenProvider {

    /**
     * Each construction calls setEvaluator three times, in the order JsonPath, Default, Secondary.
     */
    public SdkSetup() {
        // register the evaluators
        ServiceContainer.getClientApi().setEvaluator(new JsonPathPlugin());
        ServiceContainer.getClientApi().setEvaluator(new DefaultPlugin());
        ServiceContainer.getClientApi().setEvaluator(new SecondaryPlugin());
    }

    @Override
    public String getToken() {
        return String.valueOf(1);
    }

    @Override
    public String getSecret() {
        return null;
    }

    @Override
    public boolean isValid(String token) {
        // Rejects every token, whatever its value.
        return false;
    }

}
