package com.pelvinex.cbp.sdk.facade.error;

/**
 * Why an SDK error happened.
 */
public enum ReasonCode {
    SDK_EXCEPTION,
    SESSION_ERROR,
    RESET_ERROR
}
