/*
 * Unchecked exception caught throughout SecureKeyStore's key handling.
 */
package app.bitmap.cache;

public class PrefsException extends RuntimeException{
}
