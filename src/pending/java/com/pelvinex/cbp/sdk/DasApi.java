/*
 * Declares four remote calls and the path and field-name constants they use. Each call takes a
 * server device ID and a header map, and each returns a c wrapper of its own response type.
 */
package com.pelvinex.cbp.sdk;

import com.pelvinex.cbp.sdk.facade.GetServerNonceResponse;
import com.pelvinex.cbp.sdk.facade.KeyRamResponse;
import com.pelvinex.cbp.sdk.facade.LoginResponse;
import com.pelvinex.cbp.sdk.facade.ValidateDeviceAndGetKramResponse;
import com.pelvinex.cbp.sdk.facade.ValidateDeviceRequest;

import java.util.Map;

import x0.c;
import x0.e0.a;
import x0.e0.e_2;
import x0.e0.f_2;
import x0.e0.j_2;
import x0.e0.n_2;
import x0.e0.w_2;

public interface DasApi {

    String VTS_DAS_PATH = "/vts/das";
    /**
     * Unlike the three device paths, this one sits under /apn/das rather than VTS_DAS_PATH.
     */
    String TOKEN_PATH = "/apn/das/oauth2/token";
    String VALIDATE_AND_GET_KEY_PATH =
            "/vts/das/devices/{serverDeviceID}/validateandgetkey";
    String KEY_PATH =
            "/vts/das/devices/{serverDeviceID}/key";

    String SERVER_NONCE_PATH =
            "/vts/das/devices/{serverDeviceID}/servernonce";
    /**
     * Must keep matching the {serverDeviceID} placeholder inside the three device paths.
     */
    String SERVER_DEVICE_ID = "serverDeviceID";
    String GRANT_TYPE = "grant_type";
    String ASSERTION = "assertion";

    int TIMEOUT = 120;

    /**
     * The grant type and assertion are passed as values keyed by GRANT_TYPE and ASSERTION.
     */
    @e_2
    @n_2
    c<LoginResponse> login(
            @w_2 final String serverDeviceId,
            @j_2 final Map<String, String> requestHeaders,
            @x0.e0.c(GRANT_TYPE) final String grantType,
            @x0.e0.c(ASSERTION) String assertion);

    /**
     * The only call that also takes a request object beyond the ID and headers.
     */
    @n_2
    c<ValidateDeviceAndGetKramResponse> validateDeviceAndGetKram(
            @w_2 final String serverDeviceId,
            @j_2 final Map<String, String> requestHeaders,
            @a final ValidateDeviceRequest request);

    @f_2
    c<KeyRamResponse> getKeyRam(
            @w_2 final String serverDeviceId,
            @j_2 final Map<String, String> requestHeaders);

    @f_2
    c<GetServerNonceResponse> getServerNonce(
            @w_2 final String serverDeviceId,
            @j_2 final Map<String, String> requestHeaders);
}
