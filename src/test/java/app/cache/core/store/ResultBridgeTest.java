/*
 * Runs ResultBridge with two fake sources that report to one shared StatusListener. One source
 * calls its success callback with a StateValue, and the other calls its failure callback with 7.
 */
package app.cache.core.store;

import static org.junit.Assert.assertEquals;

import app.cache.core.store.event.payload.StateValue;
import app.core3.AppContext;
import app.pipeline.StatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** The store's pipeline step: the source's value goes into the first result, a failure code to the progress. */
public class ResultBridgeTest {

    @Test
    public void theValueIsReportedAndAFailureCodeIsForwarded() {
        List<String> statuses = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        StatusListener listener = new StatusListener() {
            @Override public void onStatus(List<String> details) { statuses.add(details.get(0)); }
            @Override public void onProgress(int code) { codes.add(code); }
        };
        // The constructor takes a supplier of a function with two callbacks. This one succeeds at
        // once, so the stored text becomes the listener's first detail.
        ResultBridge ok = new ResultBridge(() -> (onSuccess, onFailure) -> onSuccess.invoke(new StateValue("stored")));
        ok.setListener(listener);
        ok.run(AppContext.empty(), Arrays.asList(), new ArrayList<>(Arrays.asList("")));
        assertEquals(Arrays.asList("stored"), statuses);

        ResultBridge failing = new ResultBridge(() -> (onSuccess, onFailure) -> onFailure.invoke(7));
        failing.setListener(listener);
        failing.run(AppContext.empty(), Arrays.asList(), new ArrayList<>(Arrays.asList("")));
        // The shared listener ends with only 7 among its codes, so the successful run sent no
        // progress code.
        assertEquals(Arrays.asList(7), codes);
        assertEquals(586, failing.getCount());
    }
}
