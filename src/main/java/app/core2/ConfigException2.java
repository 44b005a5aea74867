package app.core2;

public class ConfigException2 extends RuntimeException {
}
