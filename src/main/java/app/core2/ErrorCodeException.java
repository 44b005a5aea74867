/*
 * StatusException subtype holding a fixed integer error code, read via getCode().
 */
package app.core2;

import app.core.StatusException;

public class ErrorCodeException extends StatusException {

    public final int code;


    public ErrorCodeException(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

}
