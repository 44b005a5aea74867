package app.codes;

/**
 * The checker services that the service registry holds (app.prefs.ServiceRegistry: tracker, resolver, logger,
 * encoder and writer, with their setters and getters); their callers name no member.
 */
public interface Checker {
}
