package com.pelvinex.cbp.sdk.facade;

/** Where the device's login to the token server stands (DASServiceManager keeps it). */
public enum LoginState {
    /** no network, or the server could not be reached */
    NOT_CONNECTED,
    LOGGING_IN,
    LOGGED_IN,
    /** the server answered the login with an error */
    LOGIN_FAILED
}
