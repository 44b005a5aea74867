package app.remote3;

public class ConfigException extends RuntimeException {
}
