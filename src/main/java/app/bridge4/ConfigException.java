package app.bridge4;

public class ConfigException extends RuntimeException
{
}
