package app.brightness.settings;

/**
 * Runtime failure marker; built only through the implicit no-argument constructor.
 */
public class TimeFailure extends RuntimeException {}
