package app.bridge.handlers;

public class StorageException extends RuntimeException {}
