package app.bridge.core;

public class BridgeException extends RuntimeException {}
