package app.keystore;

/**
 * A runtime fault that PrefsStore catches.
 */
public class EditRequest extends RuntimeException {
}
