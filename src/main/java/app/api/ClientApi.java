/*
 * Receives the pieces a client plugs in: a token provider bound to a server URL, a pipeline, an
 * evaluator, a navigator and a scan pipeline, on top of what ServiceRegistry declares.
 */
package app.api;

import app.pipeline.Evaluator;
import app.pipeline.Pipeline;
import app.pipeline.ScanPipeline;
import app.pipeline.TokenProvider;
import app.pipeline.navigation.Navigator;

public interface ClientApi extends ServiceRegistry {
    void setTokenProvider(String serverUrl, TokenProvider tokenProvider);
    void setPipeline(Pipeline pipeline);

    /** The name under which the parts hand their pipeline steps in: setPipeline. */
    default void register(Pipeline pipeline) {
        setPipeline(pipeline);
    }
    void setEvaluator(Evaluator evaluator);
    void setNavigator(Navigator navigator);
    /**
     * Deprecated, so compilers warn any caller still handing in a scan pipeline here.
     */
    @Deprecated
    void setScanPipeline(ScanPipeline scanPipeline);
}
