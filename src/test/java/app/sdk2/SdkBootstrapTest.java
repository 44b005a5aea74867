/*
 * Checks SdkBootstrap.onActivityReady against a ClientApi proxy. The proxy records each Pipeline
 * given to setPipeline and the second argument of each setTokenProvider call, and runs the
 * interface's default methods for real. Registration is expected to yield pipelines with counts
 * 117, 118 and 119 and two token providers. The web controller is then run on a URL that the
 * shadow package manager resolves to a browser. It starts that activity for result with its
 * REQUEST_CODE. Handing the result back through onActivityResultHandled makes it report its
 * results list to the listener.
 */
package app.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ClientApi;
import app.core3.ServiceContainer;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;
import app.sdk.barcode.WebController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Once the activity is ready, the SDK's steps are registered in the client API and its results reach the web step. */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {

    @Test
    public void theStepsAreRegisteredAndTheWebStepHearsItsResult() {
        List<Pipeline> pipelines = new ArrayList<>();
        List<Object> providers = new ArrayList<>();
        ClientApi api = (ClientApi) Proxy.newProxyInstance(ClientApi.class.getClassLoader(),
                new Class<?>[] {ClientApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setPipeline")) pipelines.add((Pipeline) args[0]);
                    if (method.getName().equals("setTokenProvider")) providers.add(args[1]);
                    // Returning null would skip the body of a default method. privateLookupIn with
                    // unreflectSpecial runs the interface's own default body on the proxy, so any
                    // abstract calls it makes come back through this handler and are recorded too.
                    if (method.isDefault()) {
                        return java.lang.invoke.MethodHandles.privateLookupIn(ClientApi.class,
                                java.lang.invoke.MethodHandles.lookup()).unreflectSpecial(method, ClientApi.class)
                                .bindTo(proxy).invokeWithArguments(args);
                    }
                    return null;
                });
        ServiceContainer container = new ServiceContainer();
        ServiceContainer.setClientApi(container, api);
        ServiceContainer.setInstance(container);
        // Only create is run, so the activity exists but is not started or resumed.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SdkBootstrap bootstrap = new SdkBootstrap();

        bootstrap.onActivityReady(activity);

        List<Integer> counts = new ArrayList<>();
        for (Pipeline pipeline : pipelines) {
            counts.add(pipeline.getCount());
        }
        // containsAll checks that these counts are present, not their order, and not that no other
        // pipelines were registered.
        assertTrue(counts.containsAll(Arrays.asList(117, 118, 119)));
        assertEquals(2, providers.size());

        List<List<String>> heard = new ArrayList<>();
        WebController web = bootstrap.webController;
        web.setListener(new StatusListener() {
            @Override
            public void onStatus(List<String> details) {
                heard.add(details);
            }

            @Override
            public void onProgress(int progressPercent) {
            }
        });
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/help"));
        // This resolve info gives the view intent a handling activity in the shadow package
        // manager.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        List<String> results = new ArrayList<>(Arrays.asList("done"));
        web.run(null, Arrays.asList("https://localhost/help"), results);
        // The next activity started for result must carry the controller's request code.
        assertEquals(WebController.REQUEST_CODE,
                Shadows.shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // A RESULT_OK with no data intent is handed to the bootstrap, which is expected to pass it
        // on to the web controller.
        bootstrap.onActivityResultHandled(activity, WebController.REQUEST_CODE, Activity.RESULT_OK, null);
        // The listener heard exactly the results list given to run, once.
        assertEquals(Arrays.asList(results), heard);
    }
}
