/*
 * Checks how PermissionChromeClient answers a page's permission requests. While the app lacks
 * CAMERA, a video request is denied and CAMERA is requested from the activity with the client's
 * request code. Once the app holds CAMERA, the request is granted. Other resources and geolocation
 * prompts go to the delegate.
 */
package app.web.chrome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionChromeClientTest {

    /**
     * A PermissionRequest with a fixed origin and the given resources that records each grant or
     * deny as text.
     */
    static class Request extends PermissionRequest {
        final String[] resources;
        final List<String> answers = new ArrayList<>();

        Request(String... resources) {
            this.resources = resources;
        }

        @Override public Uri getOrigin() { return Uri.parse("https://page.test"); }
        @Override public String[] getResources() { return resources; }
        @Override public void grant(String[] granted) { answers.add("grant " + String.join(",", granted)); }
        @Override public void deny() { answers.add("deny"); }
    }

    @Test
    public void aCameraRequestIsAskedForThenGrantedAndOtherCallsGoToTheDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> delegated = new ArrayList<>();
        WebChromeClient delegate = new WebChromeClient() {
            @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                delegated.add(origin);
            }
            @Override public void onPermissionRequest(PermissionRequest request) {
                delegated.add(request.getResources()[0]);
            }
        };
        // The supplier's 77 is expected back as the request code of the activity's permission
        // request.
        PermissionChromeClient client = new PermissionChromeClient(() -> 77, activity, delegate);

        Request missing = new Request(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        // CAMERA is not held yet, so the request is denied at once and CAMERA is asked for.
        client.onPermissionRequest(missing);
        assertEquals(List.of("deny"), missing.answers);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(77, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);

        // Once the application holds CAMERA, the next video request is granted with exactly the
        // resources it asked for.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Request held = new Request(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        client.onPermissionRequest(held);
        assertEquals(List.of("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), held.answers);

        // The client passes a protected-media request to the delegate, and the geolocation prompt
        // too, even with a null callback.
        client.onPermissionRequest(new Request(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID));
        client.onGeolocationPermissionsShowPrompt("https://page.test", null);
        assertEquals(List.of(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID, "https://page.test"), delegated);
    }
}
