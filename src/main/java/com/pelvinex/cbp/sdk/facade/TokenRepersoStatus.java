package com.pelvinex.cbp.sdk.facade;

/**
 * Where a token stands in its re-personalisation (migration).
 */
public enum TokenRepersoStatus {
    NO_MIGRATION,
    COMPLETED_REPERSO,
    ERROR_IN_REPERSO
}
