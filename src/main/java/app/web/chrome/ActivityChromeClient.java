/*
 * Wraps a given chrome client in two layers: a GeolocationChromeClient that answers location
 * prompts, which in turn sits inside a PermissionChromeClient built with the id generator and the
 * activity.
 */
package app.web.chrome;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class ActivityChromeClient extends DelegatingChromeClient {

    public ActivityChromeClient(IdGenerator idGenerator,
                                Activity activity,
                                WebChromeClient delegate) {
        super(
                new PermissionChromeClient(idGenerator, activity,
                        new GeolocationChromeClient(activity, delegate)
                )
        );
    }
}
