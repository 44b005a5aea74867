package m0.b.s1.e.status;

/**
 * A service kept in app.prefs.ServiceRegistry (store) that reports a status and runs to a result code.
 */
public interface StatusProvider {

    int getStatus();

    int getCode();
}
