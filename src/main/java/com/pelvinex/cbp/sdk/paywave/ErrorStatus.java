package com.pelvinex.cbp.sdk.paywave;

import android.content.Context;
import android.os.Bundle;

import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.Arrays;

/**
 * Dispatches incoming APDUs to the ApduCommandBuilder based on the current phase.
 */
public class ErrorStatus implements StatusHandler {

    public static final String TAG = "\u1d4e";

    /** Phase of the current command sequence. */
    public static byte phase;

    /** Step indicator. */
    public static byte stage;

    public ApduCommandBuilder builder;

    public TokenKey currentKey;

    public ErrorStatus(TokenStore dataSource) {
        this.builder = ApduCommandBuilder.getInstance(dataSource);
    }

    /**
     * Routes one APDU by its first two bytes, read as a signed short, so 0x80A8 arrives as -32600.
     * Phase and stage are static, so all ErrorStatus instances share one sequence. Only
     * ErrorStatusNullGuard is caught, which returns null.
     */
    @Override
    public byte[] BuildConfig(Context context, byte[] apduBytes,
                               Bundle credentials, boolean simulate,
                               CvmMode cvmMode, boolean failure) {
        try {
            // This is the default two-byte reply. The 00B2 error path writes into this array
            // without reallocating it.
            byte[] response = new byte[2];
            // The builder writes into this 256-byte buffer, and a returned length is copied from
            // it as is.
            byte[] payload = new byte[256];

            short ins = ByteUtil.readShort(apduBytes, (short) 0);
            short p1p2 = ByteUtil.readShort(apduBytes, (short) 2);

            switch (ins) {
                case -32600: // 0x80A8
                    stage = (byte) 0;
                    // 80A8 is accepted only right after a non-select 00A4 has set phase 2.
                    if (phase == 2) {
                        // Phase moves to 3 before building. A failed attempt therefore still
                        // blocks a repeat 80A8 until another 00A4, while 00B2 becomes allowed.
                        phase = (byte) 3;
                        int writeByteCount = builder.values(
                                context, apduBytes, payload, simulate, cvmMode, failure);
                        // -3 gives wrong state, -17 and -4 give retry, and any other negative
                        // gives the generic error.
                        if (writeByteCount < 0) {
                            response = new byte[2];
                            if (writeByteCount == -3) {
                                ByteUtil.copyBytes(ApduProcessor.RESP_WRONG_STATE, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_WRONG_STATE.length);
                            } else if (writeByteCount != -17
                                    && writeByteCount != -4) {
                                ByteUtil.copyBytes(ApduProcessor.RESP_GENERIC_ERROR, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_GENERIC_ERROR.length);
                            } else {
                                ByteUtil.copyBytes(ApduProcessor.RESP_RETRY, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_RETRY.length);
                            }
                        } else {
                            response = new byte[writeByteCount];
                            ByteUtil.copyBytes(payload, (short) 0,
                                    response, (short) 0, (short) writeByteCount);
                            // Stage 9 marks a completed reply; every 80A8 clears it first.
                            stage = (byte) 9;
                        }
                    } else {
                        response = new byte[2];
                        ByteUtil.copyBytes(ApduProcessor.RESP_WRONG_STATE, (short) 0,
                                response, (short) 0, (short) ApduProcessor.RESP_WRONG_STATE.length);
                    }
                    break;

                case -32529: // 0x80EF
                    // 80EF ends in phase 7 whether or not it was accepted.
                    if (phase == 2) {
                        phase = (byte) 7;
                        int rejectLen = builder.rejectCommand(apduBytes, (short) 0, (short) apduBytes.length);
                        if (rejectLen < 0) {
                            response = new byte[2];
                            ByteUtil.copyBytes(ApduProcessor.RESP_OK, (short) 0,
                                    response, (short) 0, (short) ApduProcessor.RESP_OK.length);
                        } else {
                            response = new byte[2];
                            ByteUtil.copyBytes(ApduProcessor.RESP_STATUS_SUFFIX, (short) 0,
                                    response, (short) rejectLen, (short) ApduProcessor.RESP_STATUS_SUFFIX.length);
                        }
                    } else {
                        response = new byte[2];
                        phase = (byte) 7;
                        ByteUtil.copyBytes(ApduProcessor.RESP_WRONG_STATE, (short) 0,
                                response, (short) 0, (short) ApduProcessor.RESP_WRONG_STATE.length);
                    }
                    break;

                case 164: // 0x00A4
                    // Only an exact byte match with CMD_SELECT or CMD_GET_DATA restarts at phase
                    // 1. Any other 00A4 is treated as command data and opens phase 2.
                    if (Arrays.equals(ApduProcessor.CMD_SELECT, apduBytes)
                            || Arrays.equals(ApduProcessor.CMD_GET_DATA, apduBytes)) {
                        phase = (byte) 1;
                        stage = (byte) 0;
                        int selectLen = builder.processSelect(apduBytes, payload);
                        if (selectLen < 0) {
                            response = new byte[2];
                            ByteUtil.copyBytes(ApduProcessor.RESP_WRONG_STATE, (short) 0,
                                    response, (short) 0, (short) ApduProcessor.RESP_WRONG_STATE.length);
                        } else {
                            response = new byte[selectLen];
                            ByteUtil.copyBytes(payload, (short) 0,
                                    response, (short) 0, (short) selectLen);
                        }
                    } else {
                        phase = (byte) 2;
                        int pdolLen = builder.processCommandData(apduBytes, payload);
                        if (pdolLen < 0) {
                            response = new byte[2];
                            // -16 gives not found, -3 wrong state, and any other negative the
                            // generic error.
                            if (pdolLen == -16) {
                                ByteUtil.copyBytes(ApduProcessor.RESP_NOT_FOUND, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_NOT_FOUND.length);
                            } else if (pdolLen == -3) {
                                ByteUtil.copyBytes(ApduProcessor.RESP_WRONG_STATE, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_WRONG_STATE.length);
                            } else {
                                ByteUtil.copyBytes(ApduProcessor.RESP_GENERIC_ERROR, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_GENERIC_ERROR.length);
                            }
                        } else {
                            response = new byte[pdolLen];
                            ByteUtil.copyBytes(payload, (short) 0,
                                    response, (short) 0, (short) pdolLen);
                        }
                    }
                    break;

                case -32566: // 0x80CA
                    // Phase 6 is set unconditionally, so after 80CA neither 80A8 nor 00B2 is
                    // accepted until the next 00A4.
                    phase = (byte) 6;
                    int dataLen = builder.getDataObject(p1p2, payload);
                    if (dataLen < 0) {
                        response = new byte[2];
                        ByteUtil.copyBytes(ApduProcessor.RESP_BAD_PARAM, (short) 0,
                                response, (short) 0, (short) ApduProcessor.RESP_BAD_PARAM.length);
                    } else {
                        // The reply is the data plus a two-byte status suffix. A 10-byte object
                        // gives a 12-byte reply, with the suffix at offsets 10 and 11.
                        response = new byte[dataLen + 2];
                        ByteUtil.copyBytes(payload, (short) 0,
                                response, (short) 0, (short) dataLen);
                        ByteUtil.copyBytes(ApduProcessor.RESP_STATUS_SUFFIX, (short) 0,
                                response, (short) dataLen, (short) ApduProcessor.RESP_STATUS_SUFFIX.length);
                    }
                    break;

                case -32542: // 0x80E2
                    // 80E2 always answers wrong state, yet still moves to phase 5 and so blocks
                    // 80A8 and 00B2.
                    phase = (byte) 5;
                    response = new byte[2];
                    ByteUtil.copyBytes(ApduProcessor.RESP_WRONG_STATE, (short) 0,
                            response, (short) 0, (short) ApduProcessor.RESP_WRONG_STATE.length);
                    break;

                case 178: // 0x00B2
                    // Records can be read only after 80A8 (phase 3) or a previous read (phase 4).
                    if (phase != 3 && phase != 4) {
                        response = new byte[2];
                        ByteUtil.copyBytes(ApduProcessor.RESP_WRONG_STATE, (short) 0,
                                response, (short) 0, (short) ApduProcessor.RESP_WRONG_STATE.length);
                    } else {
                        phase = (byte) 4;
                        int recordLen = builder.readRecord(context, apduBytes, payload);
                        if (recordLen < 0) {
                            // -7 gives the generic error and any other negative gives not found.
                            // Both are written into the original two-byte array.
                            if (recordLen == -7) {
                                ByteUtil.copyBytes(ApduProcessor.RESP_GENERIC_ERROR, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_GENERIC_ERROR.length);
                            } else {
                                ByteUtil.copyBytes(ApduProcessor.RESP_NOT_FOUND, (short) 0,
                                        response, (short) 0, (short) ApduProcessor.RESP_NOT_FOUND.length);
                            }
                        } else {
                            response = new byte[recordLen];
                            ByteUtil.copyBytes(payload, (short) 0,
                                    response, (short) 0, (short) recordLen);
                            stage = (byte) 9;
                        }
                    }
                    break;

                // Unknown commands reset phase and stage to 0 and answer RESP_OK.
                default:
                    response = new byte[2];
                    phase = (byte) 0;
                    stage = (byte) 0;
                    ByteUtil.copyBytes(ApduProcessor.RESP_OK, (short) 0,
                            response, (short) 0, (short) ApduProcessor.RESP_OK.length);
                    break;
            }

            return response;
        } catch (ErrorStatusNullGuard e) {
            return null;
        }
    }

    @Override
    public boolean ReplenishAckRequest(TokenKey tokenKey, PaywaveData statusData,
                                       int oldCount, boolean appActivity) {
        try {
            return builder.ConfirmReplenishRequest(tokenKey, statusData, oldCount, appActivity);
        } catch (ErrorStatusNullGuard e) {
            return false;
        }
    }

    @Override
    public void setCvmPriority(CVMPriority cvmPriority) {
        try {
            builder.setCvmPriority(cvmPriority);
        } catch (ErrorStatusNullGuard e) {
        }
    }

    @Override
    public void setCurrentKey(TokenKey tokenKey) {
        try {
            // currentKey is kept only here. getTokenKey and setTokenKey go through the builder and
            // never read it.
            currentKey = tokenKey;
        } catch (ErrorStatusNullGuard e) {
        }
    }

    @Override
    public boolean recordTransaction(Context context, TokenKey tokenKey) {
        try {
            return builder.recordTransaction(context, tokenKey);
        } catch (ErrorStatusNullGuard e) {
            return false;
        }
    }

    @Override
    public TokenKey getTokenKey() {
        try {
            return builder.getTokenKey();
        } catch (ErrorStatusNullGuard e) {
            return null;
        }
    }

    @Override
    public void updateTransactionState(Context context, TokenKey key,
                                       String tokenRef, boolean offline) {
        try {
            builder.updateTransactionState(context, key, tokenRef, offline);
        } catch (ErrorStatusNullGuard e) {
        }
    }

    @Override
    public int getAtc(Context context) {
        try {
            return builder.getAtc(context);
        } catch (ErrorStatusNullGuard e) {
            return 0;
        }
    }

    @Override
    public void setTokenKey(TokenKey key) {
        try {
            builder.setTokenKey(key);
        } catch (ErrorStatusNullGuard e) {
        }
    }
}
