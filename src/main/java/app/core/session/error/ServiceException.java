/*
 * Unchecked exception whose message goes straight to RuntimeException's constructor.
 */
package app.core.session.error;

public class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }
}
