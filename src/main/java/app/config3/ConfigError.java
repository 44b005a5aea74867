package app.config3;

public class ConfigError extends RuntimeException
{
}
