package com.pelvinex.cbp.sdk.facade;

/** The token server's answer to the device login (DasApi.login: the OAuth2 token request). No caller reads or sets a field of it yet, so it holds none. */
public class LoginResponse {
}
