package app.web.chrome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Web view (issue 9, job 5): the chrome client that the app's web views take hands a page's geolocation prompt past
 * the permission client to the geolocation client, which answers it: refused without the location permissions in
 * the app's manifest (their names are hidden text, so none is found here), never with the page remembered; the
 * other calls reach the delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityChromeClientTest {

    @Test
    public void aGeolocationPromptIsAnsweredAndTheRestDelegated() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> delegated = new ArrayList<>();
        WebChromeClient delegate = new WebChromeClient() {
            @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback c) {
                delegated.add("prompt");
            }
            @Override public void onReceivedTitle(android.webkit.WebView view, String title) {
                delegated.add(title);
            }
        };
        ActivityChromeClient client = new ActivityChromeClient(() -> 5, activity, delegate);
        List<String> answers = new ArrayList<>();
        client.onGeolocationPermissionsShowPrompt("https://page.test",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        assertEquals(List.of("https://page.test false false"), answers);

        client.onReceivedTitle(null, "Title");
        assertEquals(List.of("Title"), delegated);
    }
}
