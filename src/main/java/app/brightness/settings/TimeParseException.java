/*
 * Unchecked exception that DefaultTime's static initializer catches, leaving DEFAULT null.
 */
package app.brightness.settings;

public class TimeParseException extends RuntimeException {}
