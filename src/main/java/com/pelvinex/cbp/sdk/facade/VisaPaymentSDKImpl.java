package com.pelvinex.cbp.sdk.facade;

import android.content.Context;

import com.pelvinex.cbp.sdk.AbstractCardEnabler;

/**
 * The concrete card SDK (AbstractCardEnabler) that the app's enrolment set-up (SdkInitializer) starts. The
 * verify-apps callback is taken as SdkInitializer passes it; nothing in the tree says which check answers it.
 */
public class VisaPaymentSDKImpl extends AbstractCardEnabler {

    /** Starts the SDK with network monitoring on; the login callback hears the DAS login's outcome. */
    public static void initialize(Context context, DASService.VerifyAppsCallback verifyAppsCallback,
            DASService.LoginCallback loginCallback) {
        initialize(context, true, loginCallback);
    }
}
