package com.pelvinex.cbp.mpqr.facade;

/**
 * Why a merchant QR code was refused.
 */
public enum MpqrErrorType {
    INVALID_MPQR_CODE,
    INVALID_MPQR_FORMAT,
    INVALID_CRC,
    OUT_OF_BOUNDS
}
