/*
 * Checked IOException subclass that is final, so nothing can extend it.
 */
package app.ssl;

import java.io.IOException;

public final class SslIOException extends IOException {
}
