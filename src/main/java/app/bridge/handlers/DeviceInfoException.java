package app.bridge.handlers;

public class DeviceInfoException extends RuntimeException {}
