package app.bridge.protocol;

/** A failed link of the page bridge's protocol (app.bridge8.LinkRouter reports it and restarts the bridge). */
public class ProtocolException2 extends RuntimeException {
}
