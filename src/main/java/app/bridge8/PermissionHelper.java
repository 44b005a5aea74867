/*
 * Checks Android runtime permissions and asks the user only for those not yet granted, using the
 * Dexter library. filterUngranted picks out the missing permissions; requestPermissions answers at
 * once when none are missing, and otherwise starts a Dexter request whose listener logs the
 * outcome through EventDispatcher and reports GRANTED or DENIED to the PermissionRequest2
 * callback. The two static methods catch PermissionException, returning null or false.
 */
package app.bridge8;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.codec.LogCategory;
import app.core2.AppSession;
import app.errors2.PermissionRequest2;
import app.events.EventDispatcher;
import app.strings.StringHelper;
import e.NumberDecoder;
import e.StringDecoderB;
import e.StringDecoderE;
import h.StringDecoder;
import h.StringTableA;
import h.StringTableG;

public class PermissionHelper {
    /**
     * Returns, in input order, each permission whose checkSelfPermission result is not 0
     * (PERMISSION_GRANTED); e.g. CAMERA and RECORD_AUDIO with CAMERA granted gives [RECORD_AUDIO].
     * An empty array gives an empty list, and a PermissionException gives null.
     */
    public static List<String> filterUngranted(Context context, String[] permissions) {
        try {
            List<String> res = new ArrayList<>();
            for (String s : permissions) {
                if (ContextCompat.checkSelfPermission(context, s) != 0) {
                    res.add(s);
                }
            }
            return res;
        } catch (PermissionException e) {
            return null;
        }
    }

    /**
     * Returns false, without calling back, when activity is null or no permissions are given.
     * Returns true both when everything is already granted, with callback told GRANTED at once,
     * and when a request has been started, in which case the answer reaches callback later through
     * the listener.
     */
    public static boolean requestPermissions(final Activity activity, final PermissionRequest2 callback, final int requestCode, final String... permissions) {
        try {
            if (activity != null) {
                if (permissions.length != 0) {
                    List<String> filteredPermissions = filterUngranted(activity, permissions);
                    if (filteredPermissions.isEmpty()) {
                        callback.onResult(PermissionRequest2.SyncEvent.GRANTED);
                        return true;
                    }
                    // Only the missing permissions are requested; onSameThread has Dexter run the
                    // listener callbacks on the thread that called check.
                    Dexter.withContext(activity).withPermissions((String[]) filteredPermissions.toArray(new String[0])).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            PermissionRequest2.SyncEvent syncEvent;
                            try {
                                // GRANTED needs every permission granted and a non-null callback;
                                // a null callback falls to the else branch even when all were
                                // granted, so a null callback always ends in
                                // dispatchActivityResult.
                                if (report.areAllPermissionsGranted() && callback != null) {
                                    EventDispatcher eventDispatcher = EventDispatcher.instance;
                                    StringBuilder append = new StringBuilder();
                                    int prefixSeed = StringTableA.key();
                                    // Log text is a decoded prefix, then the whole requested array
                                    // as Arrays.toString prints it (e.g. "[a, b]"), then a decoded
                                    // suffix, so it lists permissions that were already granted as
                                    // well.
                                    StringBuilder message = append.append(StringTableA.decode(5, 12, (prefixSeed * 5) % prefixSeed == 0 ? "" : StringTableG.decode(107, 26, ""))).append(Arrays.toString(permissions));
                                    int seed = StringTableA.key();
                                    eventDispatcher.log(message.append(StringTableA.decode(2, 115, (seed * 5) % seed == 0 ? "" : StringDecoderE.decode(15, ""))).toString(), null, LogCategory.DEFAULT);
                                    syncEvent = PermissionRequest2.SyncEvent.GRANTED;
                                } else {
                                    if (callback == null) {
                                        // With no callback, the outcome goes to the session as an
                                        // activity result for requestCode with result code -1 and
                                        // no data.
                                        AppSession.getInstance().dispatchActivityResult(requestCode, -1, null);
                                        return;
                                    }
                                    EventDispatcher eventDispatcher = EventDispatcher.instance;
                                    StringBuilder append = new StringBuilder();
                                    int prefixSeed = StringTableA.key();
                                    StringBuilder message = append.append(StringTableA.decode(1, 11, (prefixSeed * 3) % prefixSeed == 0 ? "" : StringHelper.transform("", 105))).append(Arrays.toString(permissions));
                                    int seed = StringTableA.key();
                                    eventDispatcher.log(message.append(StringTableA.decode(2, 19, (seed * 4) % seed == 0 ? "" : StringDecoderB.decode("", 56, 24))).toString(), null, LogCategory.DEFAULT);
                                    syncEvent = PermissionRequest2.SyncEvent.DENIED;
                                }
                                // Single delivery point for both the granted and the denied
                                // outcome.
                                callback.onResult(syncEvent);
                            } catch (PermissionException e) {
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
                            try {
                                EventDispatcher eventDispatcher = EventDispatcher.instance;
                                StringBuilder append = new StringBuilder();
                                int prefixKey = NumberDecoder.key();
                                StringBuilder message = append.append(NumberDecoder.decode((prefixKey * 4) % prefixKey == 0 ? "" : StringDecoder.decode("", 106, 4), 6)).append(Arrays.toString(permissions));
                                int key = NumberDecoder.key();
                                eventDispatcher.log(message.append(NumberDecoder.decode((key * 2) % key == 0 ? "" : NumberDecoder.decode("", 82), 3)).toString(), null, LogCategory.DEFAULT);
                                token.continuePermissionRequest();
                            } catch (PermissionException e) {
                            }
                        }
                    }).onSameThread().check();
                    // True here means the request was started, not that the permissions were
                    // granted.
                    return true;
                }
            }
            return false;
        } catch (PermissionException e2) {
            return false;
        }
    }
}
