package app.error.core;

public class ConfigurationException extends RuntimeException {}
