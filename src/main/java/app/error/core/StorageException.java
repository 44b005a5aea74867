package app.error.core;

public class StorageException extends RuntimeException {}
