/*
 * Checks that SetupActivityCallbacks.onActivityReady, run against a ServiceContainer whose client
 * API is a recording stub, registers one token provider and three evaluators. Each evaluator is
 * then given a list of arguments and a one-slot output list. The first looks up a JSON path, the
 * second fills a {{name}} template from JSON, and the third fills one from alternating key and
 * value arguments. Each returns 0 and writes its result into out on success, and returns 1 on
 * failure.
 */
package m0.b.s0.a.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import app.api.ClientApi;
import app.core3.ServiceContainer;
import app.pipeline.Evaluator;
import app.pipeline.Pipeline;
import app.pipeline.ScanPipeline;
import app.pipeline.TokenProvider;
import app.pipeline.navigation.Navigator;

public class SetupActivityCallbacksTest {

    /**
     * Filled by the stub's setters in call order; the assertions below pick evaluators by index 0,
     * 1 and 2, so they rely on the order in which onActivityReady registers them.
     */
    private final List<Evaluator> evaluators = new ArrayList<>();
    private final List<TokenProvider> providers = new ArrayList<>();

    private final ClientApi api = new ClientApi() {
        @Override public void setTokenProvider(String serverUrl, TokenProvider tokenProvider) { providers.add(tokenProvider); }
        @Override public void setPipeline(Pipeline pipeline) { }
        @Override public void setEvaluator(Evaluator evaluator) { evaluators.add(evaluator); }
        @Override public void setNavigator(Navigator navigator) { }
        @Override public void setScanPipeline(ScanPipeline scanPipeline) { }
    };

    @After
    public void tearDown() {
        // Clears the static container so the instance set by the test does not carry over into
        // other tests.
        ServiceContainer.setInstance(null);
    }

    @Test
    public void activityReadyRegistersTokenProviderAndWorkingPlugins() {
        ServiceContainer container = new ServiceContainer();
        ServiceContainer.setClientApi(container, api);
        ServiceContainer.setInstance(container);

        new SetupActivityCallbacks().onActivityReady(null);

        assertEquals(1, providers.size());
        assertEquals("1", providers.get(0).getToken());
        assertEquals(3, evaluators.size());

        List<String> out = new ArrayList<>(Arrays.asList(""));
        assertEquals(0, evaluators.get(0).evaluate(null, Arrays.asList("{\"a\":{\"b\":5}}", "$.a.b"), out));
        assertEquals("5", out.get(0));
        assertEquals(1, evaluators.get(0).evaluate(null, Arrays.asList("{\"a\":1}", "$.z"), out));
        assertEquals(0, evaluators.get(1).evaluate(null, Arrays.asList("Hi {{n}}", "{\"n\":\"Ana\"}"), out));
        assertEquals("Hi Ana", out.get(0));
        assertEquals(1, evaluators.get(1).evaluate(null, Arrays.asList("Hi {{n}}", "[broken"), out));
        assertEquals(0, evaluators.get(2).evaluate(null, Arrays.asList("{{x}}-{{y}}", "x", "1", "y", "2"), out));
        assertEquals("1-2", out.get(0));
        // "x" with no value after it returns 1. The following check shows that out still has
        // exactly its one slot.
        assertEquals(1, evaluators.get(2).evaluate(null, Arrays.asList("{{x}}", "x"), out));
        assertTrue(out.size() == 1);
    }
}
