/*
 * A RuntimeException subclass that declares no members and adds no behaviour.
 */
package app.report;

public class DeviceInfoException extends RuntimeException {}
