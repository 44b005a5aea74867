/*
 * Unchecked exception type that declares no members of its own.
 */
package mobile.sdk.plugins.biometrics.face.capture.errors.config;

public class ConfigException extends RuntimeException {
}
