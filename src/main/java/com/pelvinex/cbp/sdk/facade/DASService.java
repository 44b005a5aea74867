package com.pelvinex.cbp.sdk.facade;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import retrofit2.Response;

/** The callbacks of the SDK's start-up: the apps check and the device login to the token server. */
public interface DASService {

    interface VerifyAppsCallback {
        void onResult(int resultCode);

        void onError(int errorCode, Exception error);
    }

    /** Told the token server's answer to the login (null when the SDK goes on offline), or the error. */
    interface LoginCallback {
        void onError(VisaPaymentSDKException error);

        void onResult(Response<LoginResponse> response);
    }
}
