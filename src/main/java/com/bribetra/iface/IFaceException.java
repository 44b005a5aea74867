/*
 * Turns native iFace status codes into unchecked exceptions: check maps a result through
 * getByErrorCode and throws whenever it is not OK. The message is the native library's error text
 * for the code. Codes from 50000 to 50100 are all stored as LICENSE_GENERIC, so getCode on such an
 * exception reports LICENSE_GENERIC rather than the code the library returned.
 */
package com.bribetra.iface;

import com.bribetra.iface.enums.IFaceExceptionCode;

/**
 * Exception thrown when an iFace native call returns an error code.
 */
public class IFaceException extends java.lang.RuntimeException {

    public static final long serialVersionUID = 1L;

    /**
     * Linear scan over every enum value; a code matching none maps to UNKNOWN rather than null.
     */
    public static IFaceExceptionCode getByErrorCode(final int errorCode) {
        try {
            for (IFaceExceptionCode code : IFaceExceptionCode.values()) {
                if (code.getNativeValue() == errorCode) {
                    return code;
                }
            }
            return IFaceExceptionCode.UNKNOWN;
        } catch (IFaceCodeException e) {
            return null;
        }
    }

    public static String getErrorMessage(final int errorCode) {
        try {
            return IFaceLibFactory.get().IFACE_GetErrorMessage(errorCode);
        } catch (IFaceCodeException e) {
            return null;
        }
    }

    public int errCode;

    public IFaceException(final int errCode) {
        super(getErrorMessage(errCode));
        // Both bounds are inclusive: 50000 and 50100 become LICENSE_GENERIC, while 50101 is kept
        // as is.
        if (errCode >= 50000 && errCode <= 50100) {
            this.errCode = IFaceExceptionCode.LICENSE_GENERIC.getNativeValue();
        } else {
            this.errCode = errCode;
        }
    }


    /**
     * Stores the enum's native value unchanged, without the license-range remapping.
     */
    public IFaceException(final IFaceExceptionCode code) {
        super(getErrorMessage(code.getNativeValue()));
        this.errCode = code.getNativeValue();
    }

    /**
     * Throw IFaceException if invalid result
     *
     * @param result the status
     */
    public static void check(final int result) {
        try {
            // An unmatched result becomes UNKNOWN, which differs from OK, so it throws too.
            if (IFaceExceptionCode.OK != getByErrorCode(result)) {
                throw new IFaceException(result);
            }
        } catch (IFaceCodeException e) {
        }
    }

    /**
     * Returns this exception's error code.
     *
     * Note: errors from 50000 to 50100 are reported as LICENSE_GENERIC.
     *
     * @return an instance of IFaceExceptionCode.
     */
    public IFaceExceptionCode getCode() {
        try {
            return getByErrorCode(errCode);
        } catch (IFaceCodeException e) {
            return null;
        }
    }

}
