/*
 * Runs the two steps of device enrollment for a bridge session and answers over that session.
 * enrollDevice gathers device details through buildDeviceInfo, has the SDK build a request from
 * them and the application cryptogram, and sends that request back. completeEnrollment hands the
 * enrollment response to the SDK and then starts widthPercentage.initialize, whose EnrollCallback
 * chooses the reply. Both entry points are static synchronized, so they lock this class and run
 * one at a time, and each passes the session to checkedChangeListener before any SDK call.
 */
package app.bridge.enroll;

import com.pelvinex.cbp.external.common.DeviceInfo;
import com.pelvinex.cbp.sdk.facade.DasDeviceInfo;
import com.pelvinex.cbp.sdk.facade.EnrollDeviceDasRequest;
import com.pelvinex.cbp.sdk.facade.EnrollDeviceDasResponse;
import com.pelvinex.cbp.sdk.facade.LoginResponse;

import app.bridge3.BridgeBase;
import app.bridge3.Session;
import app.payment.wallet.MethodRef;
import app.report.EventReporter;
import app.report.LogTag;

import retrofit2.Response;

public class EnrollDeviceHandler extends BridgeBase {
    public synchronized static void enrollDevice(final Session session, String applicationCryptogram) {
        BridgeBase.checkedChangeListener(session);
        EnrollDeviceDasRequest enrollDeviceDasRequest = null;
        try {
            DasDeviceInfo deviceInfo = buildDeviceInfo();
            enrollDeviceDasRequest = BridgeBase.sdk.constructEnrollDeviceDasRequest(BridgeBase.context, deviceInfo, applicationCryptogram);
        } catch (Exception ex) {
            EventReporter.INSTANCE.reportError(LogTag.ENROLL_DEVICE, ex);
            session.sendCode(MethodRef.ENROLL_DEVICE_FAILED);
            return;
        }
        // This send is outside the try, so an exception here is not turned into
        // ENROLL_DEVICE_FAILED.
        session.sendObject(enrollDeviceDasRequest);
    }

    public static DasDeviceInfo buildDeviceInfo() {
        // Copies eight fields one for one from the SDK's DeviceInfo into a DasDeviceInfo; an
        // EnrollAbortException yields null, which enrollDevice passes to the SDK as is.
        DasDeviceInfo dasDeviceInfo = null;
        try {
            String deviceId = BridgeBase.sdk.getDeviceId(BridgeBase.context);
            dasDeviceInfo = new DasDeviceInfo();
            DeviceInfo deviceInfo = BridgeBase.sdk.getDeviceInfo(BridgeBase.context, deviceId);
            dasDeviceInfo.setOsType(deviceInfo.getOsType());
            dasDeviceInfo.setOsVersion(deviceInfo.getOsVersion());
            dasDeviceInfo.setDeviceType(deviceInfo.getDeviceType());
            dasDeviceInfo.setDeviceManufacturer(deviceInfo.getDeviceManufacturer());
            dasDeviceInfo.setDeviceBrand(deviceInfo.getDeviceBrand());
            dasDeviceInfo.setDeviceModel(deviceInfo.getDeviceModel());
            dasDeviceInfo.setPhoneNumber(deviceInfo.getPhoneNumber());
            dasDeviceInfo.setDeviceName(deviceInfo.getDeviceName());
        } catch (EnrollAbortException ignore) {
            return null;
        }
        return dasDeviceInfo;
    }

    public synchronized static void completeEnrollment(final Session session, EnrollDeviceDasResponse response) {
        BridgeBase.checkedChangeListener(session);

        // Processing comes first, so if it throws, initialize is never started and the session
        // gets ENROLL_DEVICE_FAILED with no error report.
        try {
            BridgeBase.sdk.processEnrollDeviceDasResponse(BridgeBase.context, response);
            BridgeBase.widthPercentage.initialize(BridgeBase.context, new EnrollCallback() {
                @Override
                public void onSuccess(Response<LoginResponse> loginResponseResult) {
                    try {
                        session.sendObject(response);
                    } catch (EnrollAbortException ignore) {
                    }
                }

                @Override
                public void onError(Exception ex) {
                    try {
                        EventReporter.INSTANCE.reportError(LogTag.ENROLL_DEVICE, ex);
                        session.sendCode(MethodRef.LOGIN_FAILED);
                    } catch (EnrollAbortException ignore) {

                    }
                }
            });
        } catch (Exception ex) {
            session.sendCode(MethodRef.ENROLL_DEVICE_FAILED);
        }
    }
}
