package com.pelvinex.cbp.sdk.facade;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.pelvinex.cbp.external.common.DeviceInfo;
import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.external.enp.InitiateRepersoResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenRequest;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.keystore.KeyStoreHelper;
import com.pelvinex.cbp.sdk.AbstractCardEnabler;
import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.SdkConstants;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.exception.CryptoException;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;
import com.pelvinex.cbp.sdk.facade.exception.TokenInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.TokenKeyInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.model.TokenDetails;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The concrete card SDK (AbstractCardEnabler) that the app's enrolment set-up (SdkInitializer) starts, one for the
 * app. The verify-apps callback is taken as SdkInitializer passes it; nothing in the tree says which check answers it.
 */
public class VisaPaymentSDKImpl extends AbstractCardEnabler {
    private static VisaPaymentSDKImpl instance;
    private static Context appContext;

    /** Starts the SDK with network monitoring on; the login callback hears the DAS login's outcome. */
    public static void initialize(Context context, DASService.VerifyAppsCallback verifyAppsCallback,
            DASService.LoginCallback loginCallback) {
        appContext = context;
        initialize(context, true, loginCallback);
    }

    public static void initialize(Context context, boolean enableNetworkMonitoring) {
        appContext = context;
        AbstractCardEnabler.initialize(context, enableNetworkMonitoring);
    }

    /** The app's one SDK. */
    public static synchronized VisaPaymentSDKImpl getInstance() {
        if (instance == null) {
            instance = new VisaPaymentSDKImpl();
        }
        return instance;
    }

    /** The payWave answer to a reader's command APDU, with the device's cardholder verification. */
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        if (vcpcsProcessor == null) {
            throw new VisaPaymentSDKException(ErrorCodes.SESSION_ERROR);
        }
        CvmMode cvm = appContext == null ? CvmMode.NONE : getCvmVerificationMode(appContext);
        return vcpcsProcessor.statusHandler.BuildConfig(appContext, apdu, extras, false, cvm, false);
    }

    /** The device's enrolment keys: the encoded certificates of its confidentiality and integrity key pairs. */
    public EnrollDeviceCerts getCerts(Context context) throws CertificateEncodingException {
        KeyStore keyStore = new KeyStoreHelper().getKeyStore();
        Map<String, Object> certs = new HashMap<>();
        try {
            Certificate confidentiality = keyStore == null ? null : keyStore.getCertificate(SdkConstants.FIRST_KEY_PAIR.getKeyId());
            Certificate integrity = keyStore == null ? null : keyStore.getCertificate(SdkConstants.SECOND_KEY_PAIR.getKeyId());
            Certificate root = keyStore == null ? null : keyStore.getCertificate(SdkConstants.DEVICE_KEY_ALIAS.getKeyId());
            if (confidentiality == null || integrity == null) {
                throw new CryptoException(ErrorCodes.KEY_STORE_FAILURE, ReasonCode.SDK_EXCEPTION);
            }
            certs.put("confidentialityKey", confidentiality.getEncoded());
            certs.put("integrityKey", integrity.getEncoded());
            certs.put("deviceRootKey", root == null ? null : root.getEncoded());
        } catch (KeyStoreException e) {
            throw new CryptoException(e, ErrorCodes.KEY_STORE_FAILURE, ReasonCode.SDK_EXCEPTION);
        }
        certs.put("deviceId", getDeviceId(context));
        return fill(certs, EnrollDeviceCerts.class);
    }

    /** This device's details (os version, maker, brand, model, name) for the device of the given id. */
    public DeviceInfo getDeviceInfo(Context context, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            throw new InvalidInputException(ErrorCodes.DEVICE_ID_INVALID);
        }
        Map<String, Object> info = new HashMap<>();
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("deviceType", Build.DEVICE);
        info.put("deviceManufacturer", Build.MANUFACTURER);
        info.put("deviceBrand", Build.BRAND);
        info.put("deviceModel", Build.MODEL);
        info.put("deviceName", Build.PRODUCT);
        return fill(info, DeviceInfo.class);
    }

    /** The device enrolment request for the device's details and the application cryptogram. */
    public EnrollDeviceDasRequest constructEnrollDeviceDasRequest(Context context, DasDeviceInfo deviceInfo,
            String applicationCryptogram) {
        if (deviceInfo == null || applicationCryptogram == null || applicationCryptogram.isEmpty()) {
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
        }
        return new EnrollDeviceDasRequest(deviceInfo, applicationCryptogram);
    }

    // Validate-only: nothing in the tree says what the enrolment response holds, so the SDK has nothing of it to apply.
    public void processEnrollDeviceDasResponse(Context context, EnrollDeviceDasResponse response) {
        if (response == null) {
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
        }
    }

    /** The re-personalisation request of a stored token; null when the token's re-personalisation is complete. */
    public RepersoTokenRequest constructRepersoTokenRequest(Context context, String tokenId, String str2, String str3,
            String str4, boolean flag) {
        return isTokenRepersoComplete(context, tokenId) == TokenRepersoStatus.COMPLETED_REPERSO ? null
                : new RepersoTokenRequest(tokenId, str2, str3, str4, flag);
    }

    /** Where the stored token of this id stands in its re-personalisation. */
    public TokenRepersoStatus isTokenRepersoComplete(Context context, String tokenId) {
        TokenRepersoStatus status = storedToken(tokenId).getRepersoStatus();
        return status == null ? TokenRepersoStatus.NO_MIGRATION : status;
    }

    // The response must name the device and the notification; no store of the tree keeps them, so nothing is applied.
    public void processInitiateRepersoResponse(Context context, TokenKey tokenKey, InitiateRepersoResponse response) {
        checkToken(tokenKey);
        if (response == null || response.getDeviceID() == null || response.getVNotificationID() == null) {
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
        }
    }

    // Validate-only: nothing in the tree says what the response holds (the class has no fields).
    public void processRepersoTokenResponse(Context context, TokenKey tokenKey, RepersoTokenResponse response) {
        checkToken(tokenKey);
        if (response == null) {
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
        }
    }

    /** No store of the tree keeps a token's ODA expiry: a known token's expiry is reported as unavailable. */
    public Long getODAExpirationTime(Context context, TokenKey tokenKey) {
        checkToken(tokenKey);
        throw new VisaPaymentSDKException(ErrorCodes.SETTINGS_UNAVAILABLE);
    }

    // Validate-only: nothing in the tree says what the response holds (the class has no fields).
    public void processODAReplenishResponse(Context context, TokenKey tokenKey, ReplenishODAResponse response) {
        checkToken(tokenKey);
        if (response == null) {
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
        }
    }

    private void checkToken(TokenKey tokenKey) {
        if (tokenKey == null || tokenDao == null || !tokenDao.containsToken(tokenKey)) {
            throw new TokenKeyInvalidException(ErrorCodes.INVALID_TOKEN_KEY);
        }
    }

    private TokenDetails storedToken(String tokenId) {
        if (tokenDao != null) {
            for (TokenDetails token : tokenDao.getAllTokens()) {
                if (token.getTokenId() != null && token.getTokenId().equals(tokenId)) {
                    return token;
                }
            }
        }
        throw new TokenInvalidException(ErrorCodes.INVALID_TOKEN_KEY);
    }

    // The data classes hold their fields privately with getters only: Gson sets them by name.
    private static <T> T fill(Map<String, Object> fields, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(fields), type);
    }
}
