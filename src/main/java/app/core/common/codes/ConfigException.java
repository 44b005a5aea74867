/*
 * A CodedException whose constructor passes its code and message to the superclass unchanged.
 */
package app.core.common.codes;

import app.core2.CodedException;

public class ConfigException extends CodedException {
    public ConfigException(int code, String message) {
        super(code, message);
    }
}
