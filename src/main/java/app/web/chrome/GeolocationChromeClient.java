/*
 * Answers WebView location prompts itself, checking Android runtime permissions through the
 * AppSession singleton instead of passing the prompt to the delegate. Each permission name comes
 * from StringDecoderB.decode, called with an index and a second argument picked by an expression
 * on StringDecoderB.seed(). Every answer uses retain false, so WebView stores no decision and asks
 * again on later prompts. A PermissionException anywhere in the flow is swallowed.
 */
package app.web.chrome;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import app.core2.AppSession;
import app.bridge8.PermissionHelper;

import cipher.StringCipher;

import codec.StringDecoderB;
import codec.StringDecoderE;

import app.errors2.PermissionRequest2;
import app.errors2.PermissionRequest2.SyncEvent;

import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public class GeolocationChromeClient extends DelegatingChromeClient {

    /**
     * Passed to PermissionHelper as the activity that shows the system permission dialog.
     */
    public final Activity activity;

    public GeolocationChromeClient(Activity activity,
                                   WebChromeClient delegate) {
        super(delegate);
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        try {
            // Deny when the required permissions are unavailable, allow when they are
            // already granted, otherwise request the missing ones and answer from the result.
            AppSession session = AppSession.getInstance();
            int seed = StringDecoderB.seed();
            // Both hasPermission checks must pass before any grant check runs; if either fails,
            // the flow jumps to the deny at the end.
            if (session.hasPermission(StringDecoderB.decode(3,
                    seed * 3 % seed != 0 ? StringDecoder.decode("", 71, 76) : ""))) {
                session = AppSession.getInstance();
                seed = StringDecoderB.seed();
                if (session.hasPermission(StringDecoderB.decode(4,
                        seed * 5 % seed == 0 ? "" : StringDecoderE.decode("", 22, 33)))) {
                    session = AppSession.getInstance();
                    seed = StringDecoderB.seed();
                    if (session.isPermissionGranted(StringDecoderB.decode(6,
                            seed * 5 % seed == 0 ? "" : StringTableA.decode(62, 47, "")))) {
                        session = AppSession.getInstance();
                        seed = StringDecoderB.seed();
                        if (session.isPermissionGranted(StringDecoderB.decode(5,
                                seed * 5 % seed != 0 ? StringTableA.decode(21, 99, "") : ""))) {
                            // Both isPermissionGranted checks passed, so the origin is allowed at
                            // once without asking the user.
                            callback.invoke(origin, true, false);
                            return;
                        }
                    }
                    // Shared by all three request branches below: WebView is allowed only when the
                    // event is SyncEvent.GRANTED, and any other event denies.
                    var request = new PermissionRequest2() {
                        @Override
                        public void onResult(SyncEvent event) {
                            try {
                                callback.invoke(
                                        origin,
                                        event == SyncEvent.GRANTED,
                                        false
                                );
                            } catch (PermissionException ignored) {
                            }
                        }
                    };
                    session = AppSession.getInstance();
                    seed = StringDecoderB.seed();
                    // The branches below are tried in order, and only the first one that passes
                    // sends a request; each returns without answering, so the callback is invoked
                    // later only through request.onResult.
                    if (session.isPermissionGranted(StringDecoderB.decode(2,
                            seed * 3 % seed == 0 ? "" : StringTableM.decode(9, 90, "")))) {
                        String[] permissions = new String[1];
                        seed = StringDecoderB.seed();
                        permissions[0] = StringDecoderB.decode(2,
                                seed * 2 % seed != 0 ? StringTableJ.decode("", 123, 55) : "");
                        PermissionHelper.requestPermissions(activity, request, -1, permissions);
                        return;
                    }
                    session = AppSession.getInstance();
                    seed = StringDecoderB.seed();
                    if (session.isPermissionGranted(StringDecoderB.decode(2,
                            seed * 3 % seed != 0 ? StringDecoder.decode("", 124, 80) : ""))) {
                        String[] permissions = new String[1];
                        seed = StringDecoderB.seed();
                        permissions[0] = StringDecoderB.decode(4,
                                seed * 2 % seed == 0 ? "" : StringCipher.decode("", 68));
                        PermissionHelper.requestPermissions(activity, request, -1, permissions);
                        return;
                    }
                    // Reached when neither single-permission branch applies, so both names go into
                    // one request.
                    String[] permissions = new String[2];
                    seed = StringDecoderB.seed();
                    permissions[0] = StringDecoderB.decode(3,
                            seed * 5 % seed != 0 ? StringTableG.decode(30, 25, "") : "");
                    seed = StringDecoderB.seed();
                    permissions[1] = StringDecoderB.decode(3,
                            seed * 2 % seed != 0 ? StringDecoderE.decode("", 104, 97) : "");
                    PermissionHelper.requestPermissions(activity, request, -1, permissions);
                    return;
                }
            }
            // Reached only when a hasPermission check fails; it denies at once without any
            // request.
            callback.invoke(origin, false, false);
        } catch (PermissionException ignored) {
        }
    }
}
