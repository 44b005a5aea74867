package com.pelvinex.cbp.sdk.facade;

import com.google.gson.annotations.SerializedName;

/** The token server's answer to the device login (DasApi.login: the OAuth2 token request): its access token. */
public class LoginResponse {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
