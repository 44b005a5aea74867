package app.bridge5;

public class ConfigException extends RuntimeException {

}
