package app.payment.enroll;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.DASService;
import com.pelvinex.cbp.sdk.facade.LoginResponse;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import app.bridge.enroll.EnrollCallback;

import retrofit2.Response;

/**
 * Initializes the Visa payment SDK and reports the result
 * to a given enrollment callback.
 *
 */
public class SdkInitializer {

    /**
     * Performs SDK initialization.
     *
     * @param context
     *      The Android context.
     * @param callback
     *      The callback to report the result to.
     */
    public void initialize(Context context, final EnrollCallback callback) {
        try {
            VisaPaymentSDKImpl.initialize(context, new DASService.VerifyAppsCallback() {
                @Override
                public void onResult(int resultCode) {}
                @Override
                public void onError(int errorCode, Exception error) {}
            }, new DASService.LoginCallback() {
                @Override
                public void onError(VisaPaymentSDKException error) {
                    try {
                        callback.onError(error);
                    } catch (SdkInitException ex) {}
                }
                @Override
                public void onResult(Response<LoginResponse> response) {
                    try {
                        callback.onSuccess(response);
                    } catch (SdkInitException ex) {}
                }
            });
        } catch (SdkInitException ex) {}
    }
}
