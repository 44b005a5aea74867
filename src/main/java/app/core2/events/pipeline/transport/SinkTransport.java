/*
 * Has no fields or methods; a sink pipeline holds one as its transport.
 */
package app.core2.events.pipeline.transport;

public class SinkTransport {
}
