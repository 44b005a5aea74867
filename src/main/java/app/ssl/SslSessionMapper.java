/*
 * One-method contract that turns an SSLSession into a Snapshot, with no state.
 */
package app.ssl;

import javax.net.ssl.SSLSession;

import app.records.Snapshot;

public interface SslSessionMapper {

  Snapshot mapSession(SSLSession session);
}
