/*
 * Requests a single permission for the flow's activity through the storage service, using request
 * code 580. The result arrives in an anonymous PermissionRequest2 callback. GRANTED launches the
 * flow's next step with the supplied failure code. DENIED reports the COMPLETED result code to the
 * listener as progress. Any other event is ignored.
 */
package app.face;

import android.app.Activity;

import decoding.StringDecoderE;

import app.lifecycle2.LivenessFlow;

import tables.StringTableA;

import app.core3.ServiceContainer;
import app.errors2.PermissionRequest2;
import app.pipeline.StatusListener;
import app.api.StorageApi;

public class PermissionRequester {

    public static void requestPermissions(LivenessFlow flow, StatusListener listener, AppConstants.FailureCode failureCode) {
        try {
            PermissionRequest2 requestReceiver = new PermissionRequest2() {

                @Override
                public void onResult(SyncEvent code) {
                    try {
                        if (code == SyncEvent.GRANTED) {
                            // The failure code captured from the outer call is passed through
                            // unchanged to the launched step.
                            flow.launchStep(failureCode);
                        } else if (code == SyncEvent.DENIED) {
                            // A denial is reported as progress carrying the COMPLETED value, not
                            // as an error.
                            Integer completed = AppConstants.ResultCode.COMPLETED.value();
                            listener.onProgress(completed);
                        }
                    } catch (PermissionException e) {
                        // ignore
                    }
                }

            };

            final StorageApi storageService = ServiceContainer.getStorage();
            final Activity activity = flow.getActivity();
            // Fixed request code sent with this permission request.
            final int requestId = 580;
            final int seed = StringTableA.seed();
            storageService.requestPermissions(
                    activity,
                    requestReceiver,
                    requestId,
                    new String[]{StringTableA.decode(2, 16,
                            seed * 4 % seed == 0 ? "" : StringDecoderE.decode(51, ""))}
            );
        } catch (PermissionException e) {
            // ignore
        }
    }

}
