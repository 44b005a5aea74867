package com.pelvinex.cbp.sdk.facade;

import android.content.Context;

import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.PlainJWT;
import com.pelvinex.cbp.sdk.DasApi;
import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.data.storage.SettingsDao;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The device's login to the token server (DasApi), one manager for the app: the OAuth2 token for the device's
 * assertion (a JWT naming the device), then the device's key (validate-and-get-key the first time, key after) and
 * a fresh server nonce, off the main thread. The server's address and the device's id there are settings.
 */
public class DASServiceManager {
    /** The grant of RFC 7523: a JWT as the authorization grant. */
    static final String JWT_BEARER = "urn:ietf:params:oauth:grant-type:jwt-bearer";

    private static DASServiceManager instance;
    private static volatile LoginState loginState = LoginState.NOT_CONNECTED;

    private final SettingsDao settingsDao;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile Response<LoginResponse> loginResponse;
    public volatile String key;
    public volatile String serverNonce;

    private DASServiceManager(SettingsDao settingsDao) {
        this.settingsDao = settingsDao;
    }

    public static DASServiceManager getInstance(Context context, SettingsDao settingsDao) {
        return getInstance(context, settingsDao, null);
    }

    /**
     * The manager of these settings. It logs in unless it is logged in (the callback then has the last answer) or
     * logging in already.
     */
    public static synchronized DASServiceManager getInstance(Context context, SettingsDao settingsDao,
            DASService.LoginCallback callback) {
        if (instance == null || instance.settingsDao != settingsDao) {
            instance = new DASServiceManager(settingsDao);
            setLoginState(LoginState.NOT_CONNECTED);
        }
        final DASServiceManager manager = instance;
        if (loginState == LoginState.LOGGED_IN) {
            if (callback != null) {
                callback.onResult(manager.loginResponse);
            }
        } else if (loginState != LoginState.LOGGING_IN) {
            setLoginState(LoginState.LOGGING_IN);
            manager.executor.execute(() -> manager.login(callback));
        }
        return manager;
    }

    public static void setLoginState(LoginState state) {
        loginState = state;
    }

    public static LoginState getLoginState() {
        return loginState;
    }

    private void login(DASService.LoginCallback callback) {
        try {
            String id = settingsDao.getServerDeviceId();
            DasApi api = new Retrofit.Builder().baseUrl(settingsDao.getServerUrl())
                    .client(new OkHttpClient.Builder().connectTimeout(DasApi.TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(DasApi.TIMEOUT, TimeUnit.SECONDS).build())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(DasApi.class);
            String assertion = new PlainJWT(new JWTClaimsSet.Builder().subject(id).issueTime(new Date())
                    .jwtID(UUID.randomUUID().toString()).build()).serialize();
            Map<String, String> headers = new HashMap<>();
            Response<LoginResponse> token = api.login(DasApi.TOKEN_PATH, headers, JWT_BEARER, assertion).execute();
            headers.put("Authorization", "Bearer " + body(token).getAccessToken());
            key = key == null
                    ? body(api.validateDeviceAndGetKram(path(DasApi.VALIDATE_AND_GET_KEY_PATH, id), headers,
                            new ValidateDeviceRequest()).execute()).getKey()
                    : body(api.getKeyRam(path(DasApi.KEY_PATH, id), headers).execute()).getKey();
            serverNonce = body(api.getServerNonce(path(DasApi.SERVER_NONCE_PATH, id), headers).execute()).getNonce();
            loginResponse = token;
            setLoginState(LoginState.LOGGED_IN);
            if (callback != null) {
                callback.onResult(token);
            }
        } catch (Exception e) {
            setLoginState(e instanceof IOException ? LoginState.NOT_CONNECTED : LoginState.LOGIN_FAILED);
            if (callback != null) {
                callback.onError(e instanceof VisaPaymentSDKException ? (VisaPaymentSDKException) e
                        : new VisaPaymentSDKException(ErrorCodes.SERVICE_INIT_FAILED, String.valueOf(e)));
            }
        }
    }

    private static String path(String template, String serverDeviceId) {
        return template.replace("{" + DasApi.SERVER_DEVICE_ID + "}", serverDeviceId);
    }

    private static <T> T body(Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            throw new VisaPaymentSDKException(ErrorCodes.SESSION_ERROR, String.valueOf(response.code()));
        }
        return response.body();
    }
}
