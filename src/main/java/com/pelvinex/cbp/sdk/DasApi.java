/*
 * Describes the Retrofit calls made to the DAS server: a token login, device validation, and
 * fetches of the key and a server nonce. Every method takes the whole target URL and a header map
 * built by the caller, so no base path or headers are fixed here.
 */
package com.pelvinex.cbp.sdk;

import com.pelvinex.cbp.sdk.facade.GetServerNonceResponse;
import com.pelvinex.cbp.sdk.facade.KeyRamResponse;
import com.pelvinex.cbp.sdk.facade.LoginResponse;
import com.pelvinex.cbp.sdk.facade.ValidateDeviceAndGetKramResponse;
import com.pelvinex.cbp.sdk.facade.ValidateDeviceRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DasApi {

    String VTS_DAS_PATH = "/vts/das";
    String TOKEN_PATH = "/apn/das/oauth2/token";
    String VALIDATE_AND_GET_KEY_PATH =
            "/vts/das/devices/{serverDeviceID}/validateandgetkey";
    String KEY_PATH =
            "/vts/das/devices/{serverDeviceID}/key";

    String SERVER_NONCE_PATH =
            "/vts/das/devices/{serverDeviceID}/servernonce";
    String SERVER_DEVICE_ID = "serverDeviceID";
    String GRANT_TYPE = "grant_type";
    String ASSERTION = "assertion";

    int TIMEOUT = 120;

    /**
     * Sends grant_type and assertion as a form-encoded body, the layout an OAuth2 token endpoint
     * such as TOKEN_PATH takes. Despite its name, the first parameter is the full URL.
     */
    @FormUrlEncoded
    @POST
    Call<LoginResponse> login(
            @Url final String serverDeviceId,
            @HeaderMap final Map<String, String> requestHeaders,
            @Field(GRANT_TYPE) final String grantType,
            @Field(ASSERTION) String assertion);

    @POST
    Call<ValidateDeviceAndGetKramResponse> validateDeviceAndGetKram(
            @Url final String serverDeviceId,
            @HeaderMap final Map<String, String> requestHeaders,
            @Body final ValidateDeviceRequest request);

    @GET
    Call<KeyRamResponse> getKeyRam(
            @Url final String serverDeviceId,
            @HeaderMap final Map<String, String> requestHeaders);

    @GET
    Call<GetServerNonceResponse> getServerNonce(
            @Url final String serverDeviceId,
            @HeaderMap final Map<String, String> requestHeaders);
}
