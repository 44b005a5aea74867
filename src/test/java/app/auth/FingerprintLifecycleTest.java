package app.auth;

import static org.junit.Assert.assertEquals;

import app.api.ClientApi;
import app.core2.AppSession;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.pipeline.ScanPipeline;
import app.pipeline.TokenProvider;

import java.lang.reflect.Proxy;

import net.dorlevan.becl.prod.VTCommonActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12 of issue 11: once an activity is ready, the fingerprint module registers its token provider and its three
 * steps (state, store, unlock). Whether fingerprint unlock is on is a hidden setting (empty here), so the state step
 * answers "not available" and the unlock step answers the error code 1 without starting the sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLifecycleTest {

    @Test
    public void theStepsAreRegisteredAndUnlockStopsBehindTheHiddenSetting() throws Exception {
        List<ScanPipeline> steps = new ArrayList<>();
        List<TokenProvider> providers = new ArrayList<>();
        ClientApi api = (ClientApi) Proxy.newProxyInstance(ClientApi.class.getClassLoader(),
                new Class<?>[] {ClientApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setScanPipeline")) steps.add((ScanPipeline) args[0]);
                    if (method.getName().equals("setTokenProvider")) providers.add((TokenProvider) args[1]);
                    return null;
                });
        ServiceContainer.setInstance(new ServiceContainer.Builder().withClientApi(api)
                .withStorage(app.bridge8.ResourceBridge.getInstance()).build());
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        AppSession.getInstance().setActivity(activity); // the screen that the session shows

        FingerprintLifecycle lifecycle = new FingerprintLifecycle();
        lifecycle.onActivityReady(activity);

        assertEquals(Arrays.asList(lifecycle.fingerprintAuth), providers);
        List<Integer> stages = new ArrayList<>();
        for (ScanPipeline step : steps) stages.add(step.getStage());
        assertEquals(Arrays.asList(1, 2, 3), stages);

        List<String> state = new ArrayList<>();
        steps.get(0).run(AppContext.current(), new ArrayList<>(), state);
        assertEquals(Arrays.asList("000", "0", "0"), state);

        List<List<String>> answers = new ArrayList<>();
        ScanPipeline unlock = steps.get(2);
        unlock.setListener(new app.pipeline.StatusListener() {
            public void onStatus(List<String> details) {
                answers.add(details);
            }

            public void onProgress(int progressPercent) {
            }
        });
        unlock.run(AppContext.current(), Arrays.asList("title", "text"), new ArrayList<>());
        assertEquals(Arrays.asList(Arrays.asList("001", "")), answers);
    }
}
