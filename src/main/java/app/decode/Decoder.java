package app.decode;

/** The decoder service that the service registry holds (app.prefs.ServiceRegistry.setDecoder, getDecoder). */
public interface Decoder {
}
