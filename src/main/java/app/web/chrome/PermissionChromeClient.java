/*
 * Sits in front of another chrome client: requests for video or audio capture are settled against
 * the activity's own runtime permissions, and all other requests go on to the wrapped client.
 */
package app.web.chrome;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a page's request for the camera or the microphone from the app's own permissions:
 * grants it when they are held, else asks for the missing ones under a new request code and denies it.
 */
public class PermissionChromeClient extends DelegatingChromeClient {

    /**
     * Called once per prompt for the request code given to requestPermissions.
     */
    public final IdGenerator idGenerator;
    /**
     * Used both to check which permissions are held and to show the prompt.
     */
    public final Activity activity;

    public PermissionChromeClient(IdGenerator idGenerator, Activity activity, WebChromeClient delegate) {
        super(delegate);
        this.idGenerator = idGenerator;
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            List<String> resources = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String resource : request.getResources()) {
                // Video capture maps to CAMERA and audio capture to RECORD_AUDIO; any other
                // resource gives null and goes into neither list.
                String permission = PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) ? Manifest.permission.CAMERA
                        : PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource) ? Manifest.permission.RECORD_AUDIO : null;
                if (permission == null) {
                    continue;
                }
                resources.add(resource);
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // With no capture resources in the request, the wrapped client decides the whole
            // request.
            if (resources.isEmpty()) {
                super.onPermissionRequest(request);
            } else if (missing.isEmpty()) {
                // Grants only the capture resources, so other resources named in the same request
                // are not granted here.
                request.grant(resources.toArray(new String[0]));
            } else {
                // The page is denied at once; the user's answer to the prompt does not reach this
                // request.
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), idGenerator.generate());
                request.deny();
            }
        } catch (PermissionException ignored) {
        }
    }
}
