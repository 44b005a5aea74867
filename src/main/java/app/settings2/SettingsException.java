/*
 * Unchecked exception that declares no fields, constructors or message.
 */
package app.settings2;

public class SettingsException extends RuntimeException {}
