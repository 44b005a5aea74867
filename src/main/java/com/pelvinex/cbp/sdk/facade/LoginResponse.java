package com.pelvinex.cbp.sdk.facade;

import com.google.gson.annotations.SerializedName;

/** The token server's answer to the device login (DasApi.login: the OAuth2 token request): the access token and its lifetime in seconds. */
public class LoginResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
